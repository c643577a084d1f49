/*
 * Shows saved search keywords, lets the user clear them after a confirmation dialog, and reports a
 * tapped keyword to the hosting activity. onCreateView binds the views, attaches
 * SearchHistoryAdapter and the item click handler, and then creates SearchHistoryPresenter, which
 * loads the history. The presenter answers through the ISearchHistoryView callbacks, which switch
 * between the list, an empty-state layout and the clear button. The host activity must implement
 * OnHistoryItemClickListener, and it may call getHistory and saveSearchHistory. onDestroyView
 * releases the adapter and the presenter before it unbinds the views.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.SearchHistory;
import com.zenviren.cheyoufuwu.ui.common.view.CommonSimpleTitleDialog;
import com.zenviren.cheyoufuwu.ui.homePage.search.adapter.SearchHistoryAdapter;
import com.zenviren.cheyoufuwu.ui.homePage.search.iView.ISearchHistoryView;
import com.zenviren.cheyoufuwu.ui.homePage.search.presenter.SearchHistoryPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ObjectUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.AutoSizeTextView;

/**
 * 搜索历史页面
 */
public class SearchHistoryFragment extends Fragment implements ISearchHistoryView {

    @Bind(R.id.lv_search_history_list)
    ListView lvSearchHistoryList;

    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;

    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;

    @Bind(R.id.bt_clear_history)
    AutoSizeTextView btClearHistory;

    private SearchHistoryAdapter mAdapter;

    private SearchHistoryPresenter presenter;

    private OnHistoryItemClickListener listener;

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_history, container, false);
        // The views must be bound before initComponent and initEvent touch them. The presenter is
        // created last, so any callback it makes finds the adapter and list already in place.
        ButterKnife.bind(this,view);
        initComponent();
        initEvent();
        initData();
        return view;
    }

    private void initEvent() {
        lvSearchHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list items are SearchHistory objects. The keyword goes on only if onAttach
                // has stored a host listener.
                SearchHistory history = (SearchHistory) parent.getItemAtPosition(position);
                if(ObjectUtil.checkObject(listener)) {
                    listener.onKeywordClick(history.getKeyWord());
                }
            }
        });
    }

    private void initComponent() {
        mAdapter = new SearchHistoryAdapter(getActivity());
        lvSearchHistoryList.setAdapter(mAdapter);
    }

    private void initData() {
        presenter = new SearchHistoryPresenter(this);
        presenter.getSearchHistory();
    }

    /**
     * presenter stays null until onCreateView runs, so a call made earlier does nothing instead of
     * failing.
     */
    public void getHistory() {
        if(ObjectUtil.checkObject(presenter)) {
            presenter.getSearchHistory();
        }
    }

    @OnClick(R.id.bt_clear_history)
    public void onCleanButtonClick() {
        // The dialog sits at the bottom centre and cannot be cancelled from outside it. History is
        // cleared only on submit, and the outcome comes back through onHistoryCleanSuccess or
        // onHistoryCleanFail.
        DialogUtil.showCustomerSimpleTitleDialog(getActivity(), false, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, getString(R.string.clean_all_history), new CommonSimpleTitleDialog.OnSubmitClickListener() {
            @Override
            public void onSubmit(Dialog dialog) {
                if (ObjectUtil.checkObject(presenter)) {
                    presenter.cleanHistory();
                    dialog.dismiss();
                }
            }
        }, new CommonSimpleTitleDialog.OnNegativeClickListener() {
            @Override
            public void onNegative(Dialog dialog) {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface fails at attach time, with a message naming
        // the activity, rather than on the first tap.
        try {
            listener = (OnHistoryItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHistoryItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(ObjectUtil.checkObject(mAdapter)) {
            mAdapter.onDestory();
        }
        if(ObjectUtil.checkObject(presenter)) {
            presenter.onDestory();
        }
        ButterKnife.unbind(this);
    }

    /**
     * override from ISearchHistoryView
     */

    @Override
    public void onLoading() {
        // Every state callback sets the same three views. Loading shows the list with the clear
        // button hidden and opens a modal progress dialog. onLoaded also shows the button and
        // closes the dialog. onLoadFail and emptyData show the empty layout with a message instead
        // of the list.
        llEmptyLayout.setVisibility(View.GONE);
        lvSearchHistoryList.setVisibility(View.VISIBLE);
        btClearHistory.setVisibility(View.GONE);
        DialogUtil.showDialog(getActivity(),getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        llEmptyLayout.setVisibility(View.GONE);
        lvSearchHistoryList.setVisibility(View.VISIBLE);
        btClearHistory.setVisibility(View.VISIBLE);
        DialogUtil.dismiss();
    }

    @Override
    public void onLoadFail(String msg) {
        llEmptyLayout.setVisibility(View.VISIBLE);
        lvSearchHistoryList.setVisibility(View.GONE);
        btClearHistory.setVisibility(View.GONE);
        tvEmptyText.setText(msg);
        DialogUtil.dismiss();
    }

    /**
     * Hands a keyword to the presenter for storing; the call is ignored before the view has been
     * created.
     */
    public void saveSearchHistory(String keyWord) {
        if(ObjectUtil.checkObject(presenter)) {
            presenter.saveHistory(keyWord);
        }
    }

    /**
     * 清除搜索历史成功
     */
    @Override
    public void onHistoryCleanSuccess() {
        // On success the adapter is emptied locally, without reloading, and the screen switches to
        // the same empty state as emptyData.
        if(ObjectUtil.checkObject(mAdapter)) {
            mAdapter.cleanHistory();
            llEmptyLayout.setVisibility(View.VISIBLE);
            lvSearchHistoryList.setVisibility(View.GONE);
            btClearHistory.setVisibility(View.GONE);
            tvEmptyText.setText(getString(R.string.no_history));
        }
    }

    /**
     * 清除搜索历史失败
     *
     * @param msg
     */
    @Override
    public void onHistoryCleanFail(String msg) {
        // A failed clear leaves the list and the button as they were and only shows a short toast.
        ToastUtil.showShortToast(getActivity(),msg);
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void emptyData() {
        llEmptyLayout.setVisibility(View.VISIBLE);
        lvSearchHistoryList.setVisibility(View.GONE);
        btClearHistory.setVisibility(View.GONE);
        tvEmptyText.setText(getString(R.string.no_history));
    }

    @Override
    public void loadDataSuccess() {

    }

    /**
     * 点击某一项搜索历史后的回调事件
     */
    public interface OnHistoryItemClickListener {
        void onKeywordClick(String keyWord);
    }

}
