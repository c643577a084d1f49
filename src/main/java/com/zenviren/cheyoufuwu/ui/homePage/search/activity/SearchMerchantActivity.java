/*
 * Switches one container between the search history and the search results, following the keyword
 * the user gives. A keyword typed and confirmed with the top bar's right button, or a tapped
 * history entry, goes through search. search saves it, swaps the fragments and starts the result
 * query, and back swaps them the other way. Both fragments are created and added in initComponent,
 * and search and onBackPressed rely on them being there.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.homePage.search.fragment.SearchHistoryFragment;
import com.zenviren.cheyoufuwu.ui.homePage.search.fragment.SearchResultFragment;
import com.zenviren.common.view.CommonSearchLayout;
import com.zenviren.common.view.CommonTopBar;

/**
 * 搜索商家和服务: the search box over one container that shows either the history or the results.
 * Both fragments stay added and are only shown or hidden, so the result pages keep their
 * presenters.
 */
public class SearchMerchantActivity extends BaseActivity implements SearchHistoryFragment.OnHistoryItemClickListener {

    private CommonTopBar ctbSearchMerchantTopBar;
    private CommonSearchLayout cslSearchKeyword;

    private SearchHistoryFragment historyFragment;
    private SearchResultFragment resultFragment;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_merchant);
        ctbSearchMerchantTopBar = (CommonTopBar) findViewById(R.id.ctb_search_merchant_top_bar);
        cslSearchKeyword = (CommonSearchLayout) findViewById(R.id.csl_search_keyword);

        historyFragment = SearchHistoryFragment.newInstance();
        resultFragment = SearchResultFragment.newInstance();
        // Added in one transaction with the results hidden, so the history shows first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_search_container, historyFragment)
                .add(R.id.fl_search_container, resultFragment)
                .hide(resultFragment)
                .commit();
    }

    @Override
    protected void initEvent() {
        ctbSearchMerchantTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                // 0: back, 2: search the typed keyword
                switch (buttonPos) {
                    case 0:
                        onBackPressed();
                        break;
                    case 2:
                        // Trimmed, so "  洗车 " searches 洗车 and a box of spaces searches nothing.
                        search(cslSearchKeyword.getText().toString().trim());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Saves the keyword in the history and shows the merchant and service results for it.
     */
    private void search(String keyWord) {
        // An empty keyword returns before anything is saved or switched.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        historyFragment.saveSearchHistory(keyWord);
        // On the results screen, hiding the already hidden history and showing the already shown
        // results changes nothing, so a second search just runs the new query.
        getSupportFragmentManager().beginTransaction().hide(historyFragment).show(resultFragment).commit();
        resultFragment.searchKeyWord(keyWord);
    }

    @Override
    public void onKeywordClick(String keyWord) {
        // The whole box text is replaced so the box shows the tapped keyword. The keyword then
        // takes the same path as a typed one and is saved again.
        cslSearchKeyword.getText().replace(0, cslSearchKeyword.getText().length(), keyWord);
        search(keyWord);
    }

    /**
     * From the results, back shows the history again, reloaded; from the history it leaves.
     */
    @Override
    public void onBackPressed() {
        // Hidden results mean the history is showing, so back leaves the activity.
        if (resultFragment.isHidden()) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().beginTransaction().hide(resultFragment).show(historyFragment).commit();
            historyFragment.getHistory();
        }
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void destory() {
    }

    @Override
    protected void onNetWorkReConnected() {
    }

    @Override
    protected void onNetWorkConnectFail() {
    }
}
