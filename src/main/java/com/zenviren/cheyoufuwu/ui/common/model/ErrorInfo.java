package com.zenviren.cheyoufuwu.ui.common.model;

/**
 * 
 * @Description "后台请求失败返回的错误信息"
 *
 */
public class ErrorInfo {
	public int errorCode;
	public String errorMsg;

	public ErrorInfo() {
	}
	/**
	 * using when it's not success from server. 
	 * @param retCode
	 * @param msg
	 */
	public ErrorInfo(int retCode, String msg) {
		errorCode = retCode;
		errorMsg = msg;
	}

	@Override
	public String toString() {
		return "ErrorInfo{" +
				"errorCode=" + errorCode +
				", errorMsg='" + errorMsg + '\'' +
				'}';
	}
}
