/*
 * Declares one blocking GET that sends goldCount as a query parameter and returns a BaseResult.
 */
package com.zenviren.cheyoufuwu.network.iOperation;

import com.zenviren.cheyoufuwu.network.entity.BaseResult;

import retrofit.http.GET;
import retrofit.http.Query;

public interface IIntegralOperation {
	@GET("/index.php?s=/app/o2o/integralExchange")
	public BaseResult exchangeIntegral(@Query("goldCount")int goldCount);
}
