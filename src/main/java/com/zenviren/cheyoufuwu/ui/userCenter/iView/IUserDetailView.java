/*
 * Setters for a user's profile and level progress: nickname, phone, type and integral, plus the
 * current and next VIP level, each level's growth base value, and the current growth value.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IUserDetailView extends ILoadingView {

    void setNickName(String nickName);

    void setPhoneNumber(String phoneNumber);

    void setUserType(int type);

    void setCurrentVipLevel(int vipLevel);

    void setCurrentLevelGrowBaseValue(int growBaseValue);

    void setCurrentGrowValue(int growValue);

    void setNextVipLevel(int nextVipLevel);

    void setNextLevelGrowBaseValue(int growBaseValue);

    void setIntegral(int integral);
}
