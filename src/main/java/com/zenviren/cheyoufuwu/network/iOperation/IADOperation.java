/*
 * Declares Retrofit GET endpoints for the ad list and hot activities. The hot-activity route has
 * two overloads: one blocks and returns the parsed result, and the void one hands the result to a
 * callback instead.
 */
package com.zenviren.cheyoufuwu.network.iOperation;

import com.zenviren.cheyoufuwu.model.imp.AD;
import com.zenviren.cheyoufuwu.network.entity.HotActivityResult;
import com.zenviren.cheyoufuwu.network.entity.Result;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;

import java.util.List;

import retrofit.http.GET;

public interface IADOperation {
	/**
	 * This is a blocking call, and the ad list arrives wrapped in a generic Result.
	 */
	@GET("/getAdList")
	public Result<List<AD>> getAdList();
	/**
	 * 同步方式获取活动
	 * @return
	 */
	@GET("/index.php?s=/app/user/getHotActivities")
	public HotActivityResult getHotActivity();
	
	/**
	 * 异步方式获取活动
	 * @param callBack
	 */
	@GET("/index.php?s=/app/user/getHotActivities")
	public void getHotActivity(BaseCallBack<HotActivityResult> callBack);

}
