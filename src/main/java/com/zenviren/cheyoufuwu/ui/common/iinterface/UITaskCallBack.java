/*
 * Callback contract with hooks for before execution, a typed result, and an error message.
 */
package com.zenviren.cheyoufuwu.ui.common.iinterface;

public interface UITaskCallBack<T>{
	public void onPreExecute();
	public void onPostExecute(T result);
	public void onExecuteError(String errorMsg);
}
