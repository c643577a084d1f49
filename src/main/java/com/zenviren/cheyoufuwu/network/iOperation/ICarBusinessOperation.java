/*
 * Declares Retrofit endpoints for merchants and their services: listing, detail, paging,
 * favouriting, guess-like, nearby and keyword search. Several paths fix operationType in the query
 * string, so one server route is called with 0 by the merchant methods and 1 by the merchandise
 * methods. Retrofit appends the @Query arguments after those fixed parameters. Methods with a
 * return type block the calling thread and return the parsed entity, while the void methods ending
 * in a BaseCallBack report through that callback.
 */
package com.zenviren.cheyoufuwu.network.iOperation;

import com.zenviren.cheyoufuwu.model.imp.Appointment;
import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.entity.MerchantCollectResult;
import com.zenviren.cheyoufuwu.network.entity.MerchantListResult;
import com.zenviren.cheyoufuwu.network.entity.MerchantResult;
import com.zenviren.cheyoufuwu.network.entity.ServiceListResult;
import com.zenviren.cheyoufuwu.network.entity.ServiceResult;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;

import retrofit.http.GET;
import retrofit.http.Query;

public interface ICarBusinessOperation {

	/**
	 * A null type, keyword or region is left out of the URL by Retrofit, but every primitive
	 * argument is always sent. For example, cityId 1, radius 0, sort 0, limit 10 and index 0 all
	 * appear after operationType=0, even when zero.
	 */
	@GET("/index.php?s=/app/o2o/getMerchants&operationType=0")
	public MerchantListResult getMerchants(@Query("cityId") long cityId,@Query("latitude")double latitude,
			@Query("longitude")double longitude , @Query("type")String type ,@Query("keyword")String keyword, @Query("region")String region , @Query("radius")int radius,@Query("sort")int sortype,
			@Query("limit")int limit, @Query("index")int index);

	/**
	 * This calls the same route as getMerchants, but with operationType=1 and no type parameter.
	 * It still parses into a MerchantListResult.
	 */
	@GET("/index.php?s=/app/o2o/getMerchants&operationType=1")
	public MerchantListResult getMerchandise(@Query("cityId") long cityId,@Query("latitude")double latitude,
			@Query("longitude")double longitude ,@Query("keyword")String keyword, @Query("region")String region , @Query("radius")int radius,@Query("sort")int sortype,
			@Query("limit")int limit, @Query("index")int index);

	/**
	 * 获取商家详情
	 * @param merchantId
	 * @return
	 */
	@GET("/index.php?s=/app/o2o/getMerchantDetail")
	public MerchantResult getMerchantDetail(@Query("merchantId") long merchantId);
	
	/**
	 * 异步方式 获取商家详情
	 * @param merchantId
	 * @param callBack
	 */
	@GET("/index.php?s=/app/o2o/getMerchantDetail")
	public void getMerchantDetail(@Query("merchantId") long merchantId,BaseCallBack<MerchantResult> callBack);
	
	/**
	 * 获取商品详情
	 * @param serviceId
	 * @return
	 */
	@GET("/index.php?s=/app/o2o/getServiceDetail")
	public ServiceResult getServiceDetail(@Query("serviceId")long serviceId);
	
	/**
	 * 异步方式 获取商品详情
	 * @param serviceId
	 * @param callBack
	 */
	@GET("/index.php?s=/app/o2o/getServiceDetail")
	public void getServiceDetail(@Query("serviceId")long serviceId,BaseCallBack<ServiceResult> callBack);

	
	/**
	 * 获取更多商品
	 * @param merchantId
	 * @param limit
	 * @param index
	 * @return
	 */
	@GET("/index.php?s=/app/o2o/getMoreMerchandise")
	public ServiceListResult getMoreMerchandise(@Query("merchantId") long merchantId,@Query("limit")int limit, @Query("index")int index);
	
	/**
	 * This call returns the Appointment entity directly rather than a result wrapper type.
	 */
	@GET("/index.php?s=/app/o2o/appointment&api_key=YOUR_API_KEY")
	public Appointment appointment(@Query("serviceId")long serviceId);
	
	/**
	 * 收藏商家
	 * @param merchantId
	 * @param isFavourite
	 * @return
	 */
	@GET("/index.php?s=/app/o2o/favouriteMerchant")
	public MerchantCollectResult collectMerchant(@Query("merchantId")long merchantId,@Query("isFavourite")int isFavourite);
	
	/**
	 * Unlike collectMerchant, this sends a merchandiseId and parses only a BaseResult. The
	 * isFavourite flag is passed through unchanged.
	 */
	@GET("/index.php?s=/app/o2o/favouriteMerchandise")
	public BaseResult collectMerchantdise(@Query("merchandiseId")long merchandiseId,@Query("isFavourite")int isFavourite);
	
	/**
	 * 获取猜你喜欢商家
	 * @return
	 */
	@GET("/index.php?s=/app/o2o/guessLike")
	public MerchantListResult getGuessLikeMerchants();
	
	/**
	 * 获取附近商家
	 * @return
	 */
	@GET("/index.php?s=/app/o2o/getNearbyMerchants")
	public MerchantListResult getNearByMerchants(@Query("latitude")double latitude,@Query("longitude")double longitude);
	
	/**
	 * 异步方式 搜索商家
	 * @param keyword
	 * @param latitude
	 * @param longitude
	 * @param index
	 * @param limit
	 * @param callBack
	 */
	@GET("/index.php?s=/app/o2o/search&operationType=0")
	public void searchMerchant(@Query("keyword")String keyword,@Query("latitude")double latitude,@Query("longitude")double longitude,
			@Query("index")int index,@Query("limit")int limit,BaseCallBack<MerchantListResult> callBack);
	
	/**
	 * 异步方式 搜索商品
	 * @param keyword
	 * @param latitude
	 * @param longitude
	 * @param index
	 * @param limit
	 * @param callBack
	 */
	@GET("/index.php?s=/app/o2o/search&operationType=1")
	public void searchMerchandise(@Query("keyword")String keyword,@Query("latitude")double latitude,@Query("longitude")double longitude,
			@Query("index")int index,@Query("limit")int limit,BaseCallBack<ServiceListResult> callBack);
}
