/*
 * Three scroll states handed to onUpOrCancelMotionEvent when a touch ends.
 */
package com.zenviren.common.view.scrollview;

public enum ScrollState {
	STOP,
	UP,
	DOWN;
}
