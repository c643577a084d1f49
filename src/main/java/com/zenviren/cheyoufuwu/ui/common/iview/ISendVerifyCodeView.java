package com.zenviren.cheyoufuwu.ui.common.iview;

/**
 * 
 * @Description "发送验证码的回掉接口"
 *
 */
public interface ISendVerifyCodeView extends ILoadingView{
	/**
	 * 发送验证码
	 * @return void
	 */
	public void sending();
	/**
	 * 发送成功
	 * @param operationType the code's purpose, as sent (SendVerifyCodePresenter.REGIST...)
	 * @return void
	 */
	public void sended(int operationType);
	/**
	 * 验证码发送失败
	 * @param errMsg
	 * @return void
	 */
	public void fail(String errMsg);

	/**
	 * 手机号验证码校验成功
	 *
	 * @return void
     */
	public void verifySuccess();

	/**
	 * 手机验证码校验失败
	 *
	 * @param errorMsg
	 * @return void
     */
	public void verifyFail(String errorMsg);
}
