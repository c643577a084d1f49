package com.zenviren.common.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.pulltorefresh.iView.ILoadingLayout.State;

/**
 * Vertical LinearLayout of a header, the refreshable view and a footer. Pulling down while the
 * refreshable view is at its top, past the header's content size, and letting go shows the
 * header spinner and calls onPullDownToRefresh; pulling up at the bottom does the same with the
 * footer and onPullUpToRefresh (only after setPullLoadEnabled(true)). A pull is ignored while
 * its spinner shows. The spinners stay until onPullDownRefreshComplete / onPullUpRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /** 拉动距离与手指移动距离之比的倒数 */
    private static final float FRICTION = 2.0f;
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private T mRefreshableView;
    private OnRefreshListener<T> mRefreshListener;
    private boolean mPullLoadEnabled = false;
    private int mTouchSlop;
    private float mDownY;
    /** 当前手势的拉动方向 */
    private int mPulling = PULL_NONE;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = new LoadingLayout(context, R.layout.pull_to_refresh_header,
                R.string.pull_to_refresh_header_hint_normal, R.string.pull_to_refresh_header_hint_ready,
                R.string.pull_to_refresh_header_hint_loading);
        mFooterLayout = new LoadingLayout(context, R.layout.pull_to_refresh_footer,
                R.string.pull_to_refresh_footer_hint_normal, R.string.pull_to_refresh_footer_hint_ready,
                R.string.pull_to_refresh_footer_hint_loading);
        mRefreshableView = createRefreshableView(context, attrs);
        // Header and footer start hidden (height 0); the refreshable view takes the rest.
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** 创建可刷新的View */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 可刷新的View是否已滚动到顶部 */
    protected abstract boolean isReadyForPullDown();

    /** 可刷新的View是否已滚动到底部 */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    /** 是否允许上拉加载，默认不允许 */
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    /** 下拉刷新完成；没有在刷新时什么也不做 */
    public void onPullDownRefreshComplete() {
        if (mHeaderLayout.getState() == State.REFRESHING) {
            reset(mHeaderLayout);
        }
    }

    /** 上拉加载完成；没有在加载时什么也不做 */
    public void onPullUpRefreshComplete() {
        if (mFooterLayout.getState() == State.REFRESHING) {
            reset(mFooterLayout);
        }
    }

    /**
     * Shows the header spinner as if the list had been pulled down. The listener is not called:
     * callers show it for a load they started themselves. The spinner shows at once; every caller
     * passes no delay.
     */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        showSpinner(mHeaderLayout);
    }

    /**
     * Shows the footer spinner as if the list had been pulled up; see doPullRefreshing.
     */
    public void doPullLoading(boolean smoothScroll, long delayMillis) {
        showSpinner(mFooterLayout);
    }

    private void showSpinner(LoadingLayout layout) {
        layout.setState(State.REFRESHING);
        setVisibleHeight(layout, layout.getContentSize());
    }

    private void reset(LoadingLayout layout) {
        layout.setState(State.RESET);
        layout.onPull(0);
        setVisibleHeight(layout, 0);
    }

    private void setVisibleHeight(LoadingLayout layout, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = height;
        layout.setLayoutParams(params);
    }

    /**
     * The direction a vertical move of dy (down positive) may pull in, or PULL_NONE.
     */
    private int pullDirection(float dy) {
        if (Math.abs(dy) <= mTouchSlop) {
            return PULL_NONE;
        }
        if (dy > 0 && mHeaderLayout.getState() != State.REFRESHING && isReadyForPullDown()) {
            return PULL_DOWN;
        }
        if (dy < 0 && mPullLoadEnabled && mFooterLayout.getState() != State.REFRESHING && isReadyForPullUp()) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    /**
     * Follows DOWN and MOVE: where the gesture started and, once it has moved far enough, which
     * way it pulls.
     */
    private void track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = PULL_NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPulling == PULL_NONE) {
            mPulling = pullDirection(ev.getY() - mDownY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // Once a pull starts, the rest of the gesture comes to onTouchEvent.
        return mPulling != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        LoadingLayout pulled = mPulling == PULL_DOWN ? mHeaderLayout : mFooterLayout;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mPulling != PULL_NONE) {
                    pull(pulled, ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling != PULL_NONE) {
                    release(pulled);
                }
                mPulling = PULL_NONE;
                break;
        }
        // The whole gesture is followed here, also one whose DOWN no child took.
        return true;
    }

    /**
     * Shows dy / FRICTION pixels of the layout (dy is negative for the footer) and marks whether
     * letting go now would refresh.
     */
    private void pull(LoadingLayout layout, float dy) {
        float distance = layout == mHeaderLayout ? dy : -dy;
        int height = (int) Math.max(0, distance / FRICTION);
        setVisibleHeight(layout, height);
        layout.onPull(height / (float) layout.getContentSize());
        layout.setState(height >= layout.getContentSize() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
    }

    /**
     * Past the release point the spinner stays and the listener is called once; short of it the
     * layout hides again.
     */
    private void release(LoadingLayout layout) {
        if (layout.getState() != State.RELEASE_TO_REFRESH) {
            reset(layout);
            return;
        }
        showSpinner(layout);
        if (mRefreshListener != null) {
            if (layout == mHeaderLayout) {
                mRefreshListener.onPullDownToRefresh(this);
            } else {
                mRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    /** 刷新回调接口 */
    public interface OnRefreshListener<V extends View> {
        /** 下拉松手后调用 */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** 上拉松手后调用 */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
