/*
 * Defines the numeric status codes returned in a violation query response and a static map from
 * each code to the message shown to the user. WeizhangQueryTask compares a response status against
 * eleven of these codes and, on a match, reads its text from errorInfo.
 */
package com.zenviren.cheyoufuwu.ui.homePage.weizhang.consts;

import java.util.HashMap;
import java.util.Map;

public class WeizhangConsts {
	public static final int TIME_OUT = 5000;//请求超时
	public static final int BUSY = 5001;//交管局系统连线忙碌中，请稍后再试
	public static final int CONGRATULATION_NO_RECORD = 5002;//恭喜，当前城市交管局暂无您的违章记录
	public static final int DATA_ERROR = 5003;//数据异常，请重新查询
	public static final int SYS_ERROR = 5004;//系统错误，请稍后重试
	public static final int OUT_OF_LIMIT = 5005;//车辆查询数量超过限制
	public static final int TOO_FAST = 5006;//你访问的速度过快, 请后再试
	public static final int INPUT_MSG_ERROR = 5008;//输入的车辆信息有误，请查证后重新输入
	public static final int APP_ID_ERROR = 1002;//app_id有误
	public static final int SIGN_ERROR = 1003;//sign加密有误
	public static final int INFO_ERROR = 1004;//车牌号，汽车类型，违章城市 不能为空
	public static final int CAR_INFO_ID_ERROR = 1005;//汽车信息有误
	public static final int NO_WEIZHANG = 2000;//无违章记录
	public static final int HAS_WEIZHANG = 2001;//有违章记录
	/**
	 * 错误信息集合
	 */
	public static Map<Integer,String> errorInfo = new HashMap<Integer, String>();
	static{
		
		// The static block fills all fourteen codes once at class load; the map is public and not
		// wrapped, so callers can change it, and a lookup for any code not put here yields null.
		errorInfo.put(APP_ID_ERROR, "app_id有误");
		errorInfo.put(SIGN_ERROR, "sign加密有误");
		errorInfo.put(INFO_ERROR, "车牌号，汽车类型，违章城市 等字段不能为空");
		errorInfo.put(CAR_INFO_ID_ERROR, "汽车信息有误");
		errorInfo.put(NO_WEIZHANG, "无违章记录");
		errorInfo.put(HAS_WEIZHANG, "有违章记录");
		errorInfo.put(TIME_OUT, "请求超时，请稍后重试");
		errorInfo.put(BUSY, "交管局系统连线忙碌中，请稍后再试");
		errorInfo.put(CONGRATULATION_NO_RECORD, "恭喜，当前城市交管局暂无您的违章记录");
		errorInfo.put(DATA_ERROR, "数据异常，请重新查询");
		errorInfo.put(SYS_ERROR, "系统错误，请稍后重试");
		errorInfo.put(OUT_OF_LIMIT, "车辆查询数量超过限制");
		errorInfo.put(TOO_FAST, "你访问的速度过快, 请后再试");
		errorInfo.put(INPUT_MSG_ERROR, "输入的车辆信息有误，请查证后重新输入");
		
	}
}
