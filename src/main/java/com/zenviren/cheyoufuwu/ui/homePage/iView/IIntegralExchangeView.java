package com.zenviren.cheyoufuwu.ui.homePage.iView;

/**
 * 积分兑换view类
 */
public interface IIntegralExchangeView {
	/**
	 * 兑换中
	 */
	void exchanging();
	/**
	 * 兑换成功
	 */
	void exchangeSuccess();
	/**
	 * 兑换失败
	 */
	void exchangeFail();
}
