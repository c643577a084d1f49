/*
 * Wraps a user record under the JSON key "user", with the record itself in the nested UserEntity.
 * Gson fills the entity's profile, growth and VIP fields, and xUtils keys it by the server userid.
 * The login flag and the login and logout times carry no SerializedName, so they stay app-side
 * unless a response uses those exact names.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Unique;

public class User {
    /**
     * Identity codes 0, 1 and 2, named NORMAL, PACKAGE and BRAND; they are private, so only code
     * in this class can refer to them.
     */
    private static final int NORMAL = 0, PACKAGE = 1, BRAND = 2;
    @SerializedName("user")
    public UserEntity user;

    /**
     * Prints the wrapper under the label ResultEntity, followed by the nested entity's own
     * toString.
     */
    @Override
    public String toString() {
        return "ResultEntity{" +
                "user=" + user +
                '}';
    }

    public static class UserEntity {
        @SerializedName("code")
        public int code;
        @SerializedName("phone_number")
        public String phoneNumber;
        @SerializedName("headImg")
        public String headImg;
        @SerializedName("sessionID")
        public String sessionID;
        @SerializedName("identity_type")
        public int identityType;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("currentGrowthValue")
        public int currentGrowthValue;
        @Id
        @NoAutoIncrement
        @Unique
        @SerializedName("userid")
        public long userid;
        @SerializedName("currentVIPLevel")
        public String currentVIPLevel;
        @SerializedName("nextVIPLevelGrowthValue")
        public int nextVIPLevelGrowthValue;
        @SerializedName("integral")
        public int integral;
        public boolean isLogin;
        public long loginTime;
        public long logoutTime;

        @Override
        public String toString() {
            // Leaves out code, the login flag and the two times; every value it prints, numbers
            // included, is wrapped in single quotes.
            return "UserEntity{" +
                    "phoneNumber='" + phoneNumber + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", sessionID='" + sessionID + '\'' +
                    ", identityType='" + identityType + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", currentGrowthValue='" + currentGrowthValue + '\'' +
                    ", userid='" + userid + '\'' +
                    ", currentVIPLevel='" + currentVIPLevel + '\'' +
                    ", nextVIPLevelGrowthValue='" + nextVIPLevelGrowthValue + '\'' +
                    ", integral='" + integral + '\'' +
                    '}';
        }
    }
}
