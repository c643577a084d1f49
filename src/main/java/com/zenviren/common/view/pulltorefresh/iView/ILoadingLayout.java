package com.zenviren.common.view.pulltorefresh.iView;

/**
 * State values and content size for a pull-to-refresh loading view. Callers drive it through
 * setState and onPull.
 */
public interface ILoadingLayout
{

    /**
     * NONE and NO_MORE_DATA carry no doc of their own. LOADING is deprecated.
     */
    enum State {
        NONE,
        /**
         * When the UI is in a state which means that user is not interacting with the Pull-to-Refresh function.
         */
        RESET,

        /**
         * When the UI is in a state which means that the user has started Pull-to-Refresh by dragging the View, but
         * has not yet met the point where a refresh will be triggered.
         */
        PULL_TO_REFRESH,

        /**
         * When the UI is in a state which means that the user has pulled passed the Refresh Point and when they let go
         * the list will refresh.
         */
        RELEASE_TO_REFRESH,

        /**
         * When the UI is currently refreshing, caused by a pull gesture.
         */
        REFRESHING,

        /**
         * When the UI is currently refreshing, caused by a fling gesture.
         */
        @Deprecated
        LOADING,
        NO_MORE_DATA
    }

    int getContentSize();

    State getState();

    /**
     * scaleOfLayout is how far the layout has been pulled, as a scale of its size.
     */
    void onPull(float scaleOfLayout);

    void setState(State state);
}
