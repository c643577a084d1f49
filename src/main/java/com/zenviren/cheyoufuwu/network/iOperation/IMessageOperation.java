/*
 * Declares Retrofit GET endpoints for fetching, marking read and clearing messages. Each endpoint
 * has a blocking overload that returns the parsed result and a void overload that delivers it to a
 * BaseCallBack.
 */
package com.zenviren.cheyoufuwu.network.iOperation;

import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.entity.MessageList;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;

import retrofit.http.GET;
import retrofit.http.Query;

public interface IMessageOperation {
	
	/**
	 * index and limit are sent exactly as given, and no range is checked here.
	 */
	@GET("/index.php?s=/app/user/getMessage")
	public MessageList getMessage(@Query("index")int index,@Query("limit")int limit);
	
	@GET("/index.php?s=/app/user/getMessage")
	public void getMessage(@Query("index")int index,@Query("limit")int limit,BaseCallBack<MessageList> callBack);

	@GET("/index.php?s=/app/user/allMessageReaded")
	public BaseResult allReaded();
	
	@GET("/index.php?s=/app/user/allMessageReaded")
	public void allReaded(BaseCallBack<BaseResult> callBack);
	
	@GET("/index.php?s=/app/user/cleanMessage")
	public BaseResult clearMessage();
	
	@GET("/index.php?s=/app/user/cleanMessage")
	public void clearMessage(BaseCallBack<BaseResult> callBack);
	
}
