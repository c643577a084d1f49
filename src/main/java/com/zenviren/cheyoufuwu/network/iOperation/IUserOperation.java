package com.zenviren.cheyoufuwu.network.iOperation;

import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.entity.ComsuptVolumeListResult;
import com.zenviren.cheyoufuwu.network.entity.GoldOperationListResult;
import com.zenviren.cheyoufuwu.network.entity.IntegralOperationListResult;
import com.zenviren.cheyoufuwu.network.entity.OrderList;
import com.zenviren.cheyoufuwu.network.entity.PackageListResult;
import com.zenviren.cheyoufuwu.network.entity.Result;
import com.zenviren.cheyoufuwu.network.entity.UserResult;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface IUserOperation {
	
	/**
	 * 注册
	 * @param nickname 昵称
	 * @param psw 密码
	 * @param uid
	 * @return
	 */
	@FormUrlEncoded
	@POST("/index.php?s=/app/user/regist")
	public UserResult regist(@Field("nickname")String nickname,@Field("psw")String psw,@Field("uid")long uid);
	
	
	/**
	 * 注册 异步
	 * @param nickname
	 * @param psw
	 * @param sid
	 * @param phone
	 * @param callBack
	 */
	@FormUrlEncoded
	@POST("/index.php?s=/app/user/regist&api_key=YOUR_API_KEY")
	public void regist(@Field("nickname")String nickname,@Field("psw")String psw,@Field("sid")String sid,@Field("phone")String phone,
			BaseCallBack<UserResult> callBack);
	
	/**
	 * 登陆
	 * @param phoneNumber 手机号
	 * @param psw 密码
	 * @return
	 */
	@FormUrlEncoded
	@POST("/index.php?s=/app/user/login")
	public UserResult login(@Field("phoneNumber")String phoneNumber,@Field("password")String psw);
	
	/**
	 * 异步方式 登陆
	 * @param phoneNumber
	 * @param psw
	 * @param callBack
	 */
	@FormUrlEncoded
	@POST("/index.php?s=/app/user/login")
	public void login(@Field("phoneNumber")String phoneNumber,@Field("password")String psw,BaseCallBack<UserResult> callBack);
	
	/**
	 * 注销
	 * @param user_id 用户ID
	 * @return
	 */
	@GET("/index.php?s=/app/user/logout")
	public BaseResult logout(@Query("UID")long user_id);
	
	/**
	 * 获取用户详细信息
	 * @param uid 用户Id
	 * @param cllientKey 用户登陆时的key
	 * @return
	 */
	@GET("/index.php?s=/app/user/getProfile")
	public UserResult getUserDetail(@Query("UID")long uid,@Query("USERSESSIONID")String cllientKey);
	
	/**
	 * 修改昵称
	 * @param uid
	 * @param newNickName
	 * @return
	 */
	@GET("/index.php?s=/app/user/changeNickname")
	public BaseResult changeUserNickName(@Query("uid")long uid,@Query("newNickname")String newNickName);
	
	/**
	 * 异步 修改昵称
	 * @param uid
	 * @param newNickName
	 * @param callBack
	 */
	@GET("/index.php?s=/app/user/changeNickname")
	public void changeUserNickName(@Query("uid")long uid,@Query("newNickname")String newNickName,BaseCallBack<BaseResult> callBack);

	/**
	 * 修改密码
	 * @param currentPsw
	 * @param newPsw
	 * @param callBack
	 */
	@FormUrlEncoded
	@POST("/index.php?s=/app/user/changeUserPSW")
	public void changeUserPSW(@Field("currentPsw")String currentPsw,@Field("newPsw")String newPsw,BaseCallBack<BaseResult> callBack);
	
	/**
	 * 获取积分列表
	 * @param limit
	 * @param index
	 * @return
	 */
	@GET("/index.php?s=/app/user/getIntegralOperationList")
	public IntegralOperationListResult getIntegralOperationList(@Query("limit")int limit,@Query("index")int index);

	/**
	 * 获取消费卷列表
	 * @param index
	 * @param limit
	 * @param uid
	 * @return
	 */
	@GET("/index.php?s=/app/user/getComsumptionVolums")
	public ComsuptVolumeListResult getComsumptionVolums(@Query("index")int index,@Query("limit")int limit,@Query("uid")long uid);

	@GET("/index.php?s=/app/user/getComsumptionVolums")
	public ComsuptVolumeListResult getComsumptionVolums(@Query("index")int index,@Query("limit")int limit);

	/**
	 * 获取金币惊喜
	 * @param limit
	 * @param index
	 * @return
	 */
	@GET("/index.php?s=/app/user/getGoldOperationList")
	public GoldOperationListResult getGoldOperationList(@Query("limit")int limit,@Query("index")int index);
	
	
	/**
	 * 获取订单
	 * @param limit
	 * @param index
	 * @param type
	 * @param orderState
	 * @param uid
	 * @return
	 */
	@GET("/index.php?s=/app/user/getOrderList")
	public OrderList getOrderList(@Query("limit")int limit, @Query("index")int index,@Query("type")int type,@Query("orderState")int orderState,@Query("uid")long uid);
	
	/**
	 * 获取包下载
	 * @return
	 */
	@GET("/index.php?s=/app/user/getPackageList")
	public PackageListResult getPackageList(@Query("limit")int limit, @Query("index")int index,@Query("uid")long uid);
	
	@GET("/index.php?s=/app/user/getPackageList")
	public Result getPackageList(@Query("limit")int limit, @Query("index")int index);
	
	@GET("/index.php?s=/app/user/getOrderList")
	public Result getOrderList(@Query("limit")int limit, @Query("index")int index,@Query("type")int type,@Query("orderState")int orderState);
	
	@GET("/index.php?s=/app/user/sendSmsVerificationCode")
	public Response sendVerificationCode1(@Query("phoneNumber")String phoneNumber);
	
	/**
	 * 登陆状态下传手机号发送验证码
	 * @param phoneNumber
	 * @return
	 */
	@GET("/index.php?s=/app/user/sendSmsVerificationCode")
	public BaseResult sendVerificationCode(@Query("phoneNumber")String phoneNumber);
	
	/**
	 * 异步方式
	 * @param phoneNumber
	 * @param operationType 操作类型
	 * @param callBack
	 */
	@GET("/index.php?s=/app/user/sendSmsVerificationCode")
	public void sendVerificationCode(@Query("phoneNumber")String phoneNumber,@Query("operationType")int operationType,BaseCallBack<UserResult> callBack);
	
	/**
	 * 注册时验证手机号
	 * @param phoneNumber
	 * @param code
	 * @return
	 */
	@GET("/index.php?s=/app/user/smsVerify&operationType=0")
	public UserResult registSmsVerify(@Query("phoneNumber")String phoneNumber,@Query("sms_verification_code")String code);
	
	/**
	 * 异步方式 注册时验证手机
	 * @param phoneNumber
	 * @param code
	 * @param callback
	 */
	@GET("/index.php?s=/app/user/smsVerify&operationType=0")
	public void registSmsVerify(@Query("phoneNumber")String phoneNumber,@Query("sms_verification_code")String code,BaseCallBack<BaseResult> callback);
	
	/**
	 *  验证码登陆接口   
	 * @param phoneNumber  手机号
	 * @param code  验证码
	 * @return
	 */
	@GET("/index.php?s=/app/user/smslogin&operationType=2")
	public UserResult smsVerifyLogin(@Query("phoneNumber")String phoneNumber,@Query("sms_verification_code")String code);
	
	@GET("/index.php?s=/app/user/smslogin&operationType=2")
	public void smsVerifyLogin(@Query("phoneNumber")String phoneNumber,@Query("sms_verification_code")String code,BaseCallBack<UserResult> callBack);
	
	
	/**
	 * 验证手机号
	 * @param phoneNumber 手机号
	 * @param code 验证码
	 * @return
	 */
	@GET("/index.php?s=/app/user/smsVerify&operationType=1")
	public BaseResult forgetSmsVerify(@Query("phoneNumber")String phoneNumber,@Query("sms_verification_code")String code);
	
	/**
	 * 忘记密码 重置密码
	 * @param password 新密码 
	 * @param phoneNumber 手机号
	 * @return
	 */
	@FormUrlEncoded
	@POST("/index.php?s=/app/user/forgetPassword")
	public BaseResult forgetPassword(@Field("newPassword")String password,@Field("phoneNumber")String phoneNumber);
	
}
