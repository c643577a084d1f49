package com.zenviren.cheyoufuwu.ui.common.model;

/**
 *
 * @Description "从网络层上来的数据包"
 *
 * @see 包含服务器返回的两种数据：
 * <br>1、错误信息，此中情况object对象为空；
 * <br>2、正确时具体的对象；
 */
public class ReturnMes<T> {
	/**
	 * 错误信息
	 */
	public ErrorInfo 	errorInfo;
	/**
	 * 返回的具体对象
	 */
	public T object;
    public int current_count;
    public Object moreInfo;
    public String status;
    public String message;

	public ReturnMes() {
	}
	/**
	 * 当请求没有返回正确的结果时，错误信息可以用次构造方法
	 * @param retCode
	 * @param msg
	 */
	public ReturnMes (int retCode, String msg) {
		errorInfo = new ErrorInfo(retCode, msg);
	}
}
