/*
 * Drives the message list from user gestures, while MessagePresenter does the loading and reports
 * back through the IMessageView callbacks. The rows never pass through here: MessageListAdapter
 * takes them from the bus. The activity only tells the adapter to clear or mark read, and it reads
 * the adapter's count as the paging offset. onLoading opens a loading dialog, and onLoaded,
 * onNoMoreData, emptyData and onLoadFail each dismiss it and reset both pull headers. The
 * presenter is created in initData and the initEvent listeners call it, so they need initData to
 * have run before any click.
 */
package com.zenviren.cheyoufuwu.ui.homePage.message.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.view.CommonSimpleTitleDialog;
import com.zenviren.cheyoufuwu.ui.homePage.message.adapter.MessageListAdapter;
import com.zenviren.cheyoufuwu.ui.homePage.message.iView.IMessageView;
import com.zenviren.cheyoufuwu.ui.homePage.message.presenter.MessagePresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.pulltorefresh.PullToRefreshBase;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

/**
 * 消息列表: pull down to refresh, pull up for the next page, the top bar's right button marks all
 * read, and the clear button (after a confirmation) clears every message.
 */
public class MessageActivity extends BaseActivity implements IMessageView, PullToRefreshBase.OnRefreshListener<ListView> {

    private CommonTopBar ctbMessageTopBar;
    private PullToRefreshListView lvMessageList;
    /**
     * Shown by emptyData and onClearMessageSuccess, and hidden again only when the next load
     * starts.
     */
    private LinearLayout llEmptyLayout;

    private MessageListAdapter mAdapter;
    private MessagePresenter mPresenter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        ctbMessageTopBar = (CommonTopBar) findViewById(R.id.ctb_message_top_bar);
        lvMessageList = (PullToRefreshListView) findViewById(R.id.lv_message_list);
        llEmptyLayout = (LinearLayout) findViewById(R.id.ll_empty_layout);
        // The adapter and the styling go on the inner ListView, not on the pull-to-refresh
        // wrapper.
        ListView listView = lvMessageList.getRefreshableView();
        lvMessageList.setPullLoadEnabled(true);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new MessageListAdapter(this);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        ctbMessageTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                // 0 is the back button and 2 the right button; other positions are ignored.
                switch (buttonPos) {
                    case 0:
                        finish();
                        break;
                    case 2:
                        mPresenter.allMessageReaded();
                        // The rows are marked read locally at once instead of being reloaded.
                        mAdapter.allMessageReaded();
                        break;
                }
            }
        });
        lvMessageList.setOnRefreshListener(this);
        findViewById(R.id.bt_clean_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCleanButtonClick();
            }
        });
    }

    private void onCleanButtonClick() {
        // Only the submit button calls cleanMessage; both buttons dismiss the dialog first.
        DialogUtil.showCustomerSimpleTitleDialog(this, true, getString(R.string.message_clean_confirm), new CommonSimpleTitleDialog.OnSubmitClickListener() {
            @Override
            public void onSubmit(Dialog dialog) {
                dialog.dismiss();
                mPresenter.cleanMessage();
            }
        }, new CommonSimpleTitleDialog.OnNegativeClickListener() {
            @Override
            public void onNegative(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new MessagePresenter(this);
        // true with offset 0 asks for the first page as a refresh, replacing any rows.
        mPresenter.getMessage(true, 0);
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void destory() {
        // Unregisters the adapter from the bus so later events no longer reach a finished screen.
        mAdapter.onDestory();
        mPresenter.onDestory();
    }

    @Override
    protected void onNetWorkReConnected() {
    }

    @Override
    protected void onNetWorkConnectFail() {
    }

    /**
     * Both headers are reset because callers do not track whether the load came from pulling down
     * or pulling up.
     */
    private void refreshComplete() {
        lvMessageList.onPullUpRefreshComplete();
        lvMessageList.onPullDownRefreshComplete();
    }

    @Override
    public void emptyData() {
        DialogUtil.dismiss();
        refreshComplete();
        // The rows are cleared too, so no old rows remain behind the empty layout.
        mAdapter.cleanMessage();
        llEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadDataSuccess() {
    }

    @Override
    public void onNoMoreData() {
        // Only the spinners stop; the rows already shown stay.
        DialogUtil.dismiss();
        refreshComplete();
    }

    @Override
    public void onLoading() {
        // Hidden before every load so that rows which arrive are not covered.
        llEmptyLayout.setVisibility(View.GONE);
        DialogUtil.showDialog(this, getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
        refreshComplete();
    }

    @Override
    public void onLoadFail(String errMsg) {
        DialogUtil.dismiss();
        refreshComplete();
        // The rows already shown are kept, and only a toast reports the error.
        ToastUtil.showShortToast(this, errMsg);
    }

    @Override
    public void onCleaning() {
        // The dialog stays up until onClearMessageSuccess or onClearFail dismisses it.
        DialogUtil.showDialog(this, getString(R.string.message_cleaning));
    }

    @Override
    public void onClearMessageSuccess() {
        DialogUtil.dismiss();
        // The rows are cleared locally rather than reloaded.
        mAdapter.cleanMessage();
        llEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClearFail(String message) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, message);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mPresenter.getMessage(true, 0);
    }

    /**
     * With 20 rows shown this asks for getMessage(false, 20), the page after them.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The current adapter count is the offset of the next page.
        mPresenter.getMessage(false, mAdapter.getCount());
    }
}
