package com.zenviren.common.view.scrollview;

/**
 * Receives scroll and touch events from a Scrollable view.
 */
public interface ObservableScrollViewCallbacks {

	/**
	 * Called when the ScrollView's scroll position changes.
	 * @param scrollY The current vertical scroll origin.
	 * @param firstScroll Whether this is the first scroll event from prev DOWN event or not.
	 * @param dragging Whether the view is being dragged by user or not. In the case of ListView,
	 *                 this is passed only while it's scrolling during dragging.
	 *                 At the beginning of scrolling where the user's finger is moving,
	 *                 this parameter is false because it's scrolling but not dragging by the user.
	 */
	void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
	
	/**
	 * Sent on each DOWN, before the scroll events that follow it.
	 */
	void onDownMotionEvent();
	/**
	 * scrollState gives the direction of the gesture that just ended.
	 */
	void onUpOrCancelMotionEvent(ScrollState scrollState);

}
