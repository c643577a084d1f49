package com.zenviren.cheyoufuwu.ui.common.iview;

/**
 * 
 * @Description "加载网络数据时的UI接口"
 *
 */
public interface ILoadingView {

    public void onLoadFail(String errMsg);

	/**
	 * 
	 * @Description "网络数据加载完成，不论成功失败"
	 * @return void
	 */
	public void onLoaded();

	/**
	 * 
	 * @Description "ui加载中"
	 * @return void
	 */
	public void onLoading();

 
}
