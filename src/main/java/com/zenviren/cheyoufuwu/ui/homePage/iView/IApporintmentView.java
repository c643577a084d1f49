/*
 * Contract for booking an appointment: beyond the loading callbacks it inherits, it is told of the
 * start, the created order on success, or a failure message.
 */
package com.zenviren.cheyoufuwu.ui.homePage.iView;

import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IApporintmentView extends ILoadingView {
	/**
	 * 预约
	 */
	void appoint();
	/**
	 * 预约成功返回预约订单
	 * @param apporintment
	 */
	void appointSuccess(IApporintment apporintment);
	/**
	 * 预约失败
	 * @param msg
	 */
	void appointFail(String msg);
}
