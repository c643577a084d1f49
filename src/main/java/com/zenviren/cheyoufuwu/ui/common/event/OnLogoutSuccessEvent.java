/*
 * Carries no fields; subscribers react to the event type alone.
 */
package com.zenviren.cheyoufuwu.ui.common.event;

/**
 * @Description "登出成功事件"
 *
 */
public class OnLogoutSuccessEvent {

	public OnLogoutSuccessEvent() {
	}

}
