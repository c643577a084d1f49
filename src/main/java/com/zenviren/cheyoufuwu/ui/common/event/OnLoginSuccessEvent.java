/*
 * Carries no fields; subscribers react to the event type alone.
 */
package com.zenviren.cheyoufuwu.ui.common.event;

/**
 * @Description "登录成功事件"
 *
 */
public class OnLoginSuccessEvent {

	public OnLoginSuccessEvent() {
	}

}
