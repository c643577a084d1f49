package com.zenviren.common.view.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.common.view.pulltorefresh.iView.ILoadingLayout;

/**
 * Header or footer of a {@link PullToRefreshBase}: a hint, a spinner while refreshing and (header
 * only) an arrow that turns as the list is pulled. Its content has a fixed height
 * (getContentSize); PullToRefreshBase shows as much of it as the list is pulled, all of it while
 * refreshing, none at rest.
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {
    private State mCurState = State.NONE;
    /** 箭头，底部布局没有 */
    private View mArrow;
    private View mProgressBar;
    private TextView mHintTextView;
    /** 提示文字：未到刷新点、已到刷新点、刷新中 */
    private int mNormalHint, mReadyHint, mLoadingHint;

    public LoadingLayout(Context context, int layoutId, int normalHint, int readyHint, int loadingHint) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        mArrow = findViewById(R.id.pull_to_refresh_arrow);
        mProgressBar = findViewById(R.id.pull_to_refresh_progressbar);
        mHintTextView = (TextView) findViewById(R.id.pull_to_refresh_hint);
        mNormalHint = normalHint;
        mReadyHint = readyHint;
        mLoadingHint = loadingHint;
        setState(State.RESET);
    }

    @Override
    public int getContentSize() {
        return getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_content_height);
    }

    @Override
    public State getState() {
        return mCurState;
    }

    /**
     * The arrow turns with the pull and points the other way once the release point is reached.
     */
    @Override
    public void onPull(float scaleOfLayout) {
        if (mArrow != null) {
            mArrow.setRotation(180f * Math.min(1f, scaleOfLayout));
        }
    }

    @Override
    public void setState(State state) {
        if (mCurState == state) {
            return;
        }
        mCurState = state;
        boolean refreshing = state == State.REFRESHING;
        if (mArrow != null) {
            mArrow.setVisibility(refreshing ? INVISIBLE : VISIBLE);
        }
        mProgressBar.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            mHintTextView.setText(mLoadingHint);
        } else if (state == State.RELEASE_TO_REFRESH) {
            mHintTextView.setText(mReadyHint);
        } else {
            mHintTextView.setText(mNormalHint);
        }
    }
}
