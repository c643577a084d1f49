package com.zenviren.cheyoufuwu.model.iinterface;

/**
 * User对象接口
 */
public interface IUser {
    /**
     * 获取手机号码
     */
    String getPhoneNumber();

    /**
     * 获取头像地址
     */
    String getHeadImageUrl();

    /**
     * 获取用户ID
     */
    long getUserId();

    /**
     * 获取会话ID
     */
    String getSessionId();

    /**
     * 获取用户等级
     */
    String getLevel();

    /**
     * 获取是否登陆的状态
     */
    boolean isLogin();

    /**
     * 获取成长值
     */
    int getGrowthValue();

    /**
     * 获取当前等级基础成长值
     */
    int getCurrentLevelBaseGrowValue();

    /**
     * 获取下一等级基础成长值
     */
    int getNextLevelBaseGrowValue();

    /**
     * 获取昵称
     */
    String getNickName();

}
