/*
 * Contract for a vertically scrolling view: read and set its vertical offset, register scroll
 * callbacks, and take a parent ViewGroup for touch interception.
 */
package com.zenviren.common.view.scrollview;

import android.view.ViewGroup;

public interface Scrollable {
	
	void setTouchInterceptionViewGroup(ViewGroup viewGroup);
	
	void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);
	
	int getCurrentScrollY();
	
	void scrollVerticallyTo(int y);

}
