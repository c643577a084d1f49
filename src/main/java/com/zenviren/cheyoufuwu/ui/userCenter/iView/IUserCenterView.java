/*
 * Setters for the user center header: head image, VIP level as text, growth value, integral,
 * nickname and an int user type shown as an image.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.iView;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;

public interface IUserCenterView extends ILoadingView {
    void setUserHeadImage(String headImage);

    void setUserVipLevel(String vipLevel);

    void setUserGrowthValue(int growthValue);

    void setUserIntegral(int integral);

    void setUserNickName(String nickName);

    void setUserTypeImage(int type);
}
