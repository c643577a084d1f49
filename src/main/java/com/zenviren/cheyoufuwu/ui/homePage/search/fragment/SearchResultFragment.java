/*
 * Shows search results as two swipeable pages, merchants first and merchandise second, kept in
 * step with a two-button tab group and a sliding cursor. onCreateView binds the views, builds both
 * result views into the pager and then wires the listeners. Tapping a tab selects its page,
 * selecting a page checks the matching tab, and scrolling moves the cursor. searchKeyWord sends
 * one keyword to both pages.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.homePage.search.adapter.SearchPagerAdapter;
import com.zenviren.cheyoufuwu.ui.homePage.search.view.MerchandiseSearchResultView;
import com.zenviren.cheyoufuwu.ui.homePage.search.view.MerchantSearchResultView;
import com.zenviren.common.view.AutoSizeRadioButton;
import com.zenviren.common.view.CursorView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends Fragment {

    /**
     * These page indexes must match both the order in which initComponent adds the views and the
     * child order of the radio group, because onPageSelected looks up the tab by index.
     */
    private static final int MERCHANT = 0;

    private static final int MERCHANDISE = 1;

    @Bind(R.id.rb_merchant)
    AutoSizeRadioButton rbMerchant;

    @Bind(R.id.rb_merchandise)
    AutoSizeRadioButton rbMerchandise;

    @Bind(R.id.rb_type_group)
    RadioGroup rbTypeGroup;

    @Bind(R.id.cv_cursor)
    CursorView cvCursor;

    @Bind(R.id.vp_result_pager)
    ViewPager vpResultPager;

    /**
     * The cursor view's measured width, read once after the first layout pass; it stays zero until
     * then.
     */
    private int cursorWidth;

    private String keyword;

    private MerchandiseSearchResultView merchandiseSearchResultView;

    private MerchantSearchResultView merchantSearchResultView;

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this,view);
        initComponent();
        initEvent();
        return view;
    }

    /**
     * Both result views get the same keyword. They are null until initComponent has run.
     */
    private void search(String keyword) {
        merchantSearchResultView.searchMerchant(keyword);
        merchandiseSearchResultView.searchMerchandise(keyword);
    }

    private void initComponent() {
        List<View> views = new ArrayList<>();
        merchantSearchResultView = new MerchantSearchResultView(getActivity());
        views.add(merchantSearchResultView);
        merchandiseSearchResultView = new MerchandiseSearchResultView(getActivity());
        views.add(merchandiseSearchResultView);
        vpResultPager.setAdapter(new SearchPagerAdapter(views));
    }

    public void initEvent() {
        // The width is known only after layout, so the listener reads it on the first global
        // layout and then removes itself so later layouts do not repeat the work.
        cvCursor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cursorWidth = cvCursor.getMeasuredWidth();
                cvCursor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        rbTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_merchant:
                        vpResultPager.setCurrentItem(MERCHANT);
                        break;
                    case R.id.rb_merchandise:
                        vpResultPager.setCurrentItem(MERCHANDISE);
                        break;
                }
            }
        });

        vpResultPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public int prePosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The scrolled pixels are divided by the cursor count to move the cursor. For
                // example, with cursorWidth 300 and two cursors, a swipe from page 0 toward page 1
                // that has scrolled 540 px gives delt 270 and a translateX of 0 + 270.
                if (positionOffsetPixels != 0) {
                    //计算出光标原来停留的位置
                    int currentCursorPosition = position * cursorWidth;
                    int delt = positionOffsetPixels / cvCursor.getCursorCount();
                    if (prePosition > position) {
                        cvCursor.setTranslateX(cursorWidth - delt + currentCursorPosition);
                    } else {
                        cvCursor.setTranslateX(currentCursorPosition + delt);
                    }
                    if (positionOffset == 0) {
                        prePosition = position;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rbTypeGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Entry point for a new search. It relies on onCreateView having built both result views
     * first.
     */
    public void searchKeyWord(String keyWord) {
        keyword = keyWord;
        search(keyWord);
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
