/*
 * Wraps one appointment in a BaseResult response, with the appointment itself as a nested
 * IApporintment entity under the JSON key "result". Gson fills the nested fields from the keys
 * named in each SerializedName, and xUtils treats appintmentId as a key it never generates. The
 * entity keeps begin and end as long numbers and turns them into text through DateUtil only when
 * they are read through its getters.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.common.util.DateUtil;
import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;

public class Appointment extends BaseResult{

    @SerializedName("result")
    public AppointEntity result;

    public static class AppointEntity implements IApporintment {
        /**
         * Keyed by the server id; NoAutoIncrement keeps the database from assigning one, so it
         * must be set before saving.
         */
        @SerializedName("appintmentId")
        @Id
        @NoAutoIncrement
        public long appintmentId;
        @SerializedName("user_phone")
        public String phone;
        @SerializedName("begin_time")
        public long beginTime;
        @SerializedName("end_time")
        public long endTime;
        @SerializedName("qr_code_url")
        public String qr_code_url;
        @SerializedName("volume_code")
        public String volume_code;
        @SerializedName("instructions")
        public String instructions;
        @SerializedName("service_name")
        public String name;

        @Override
        public long getAppintmentId() {
            return appintmentId;
        }

        @Override
        public String getQr_code_url() {
            return qr_code_url;
        }

        @Override
        public String getVolume_code() {
            return volume_code;
        }

        @Override
        public String getInstructions() {
            return instructions;
        }

        @Override
        public String getApporintmentBeginTime() {
            return DateUtil.get_YYYY_MM_DD_Date(beginTime);
        }

        @Override
        public String getApporintmentEndTime() {
            // An end time of zero or below counts as unset and yields null, while the begin time
            // is formatted whatever its value.
            if (endTime > 0) {
                return DateUtil.get_YYYY_MM_DD_Date(endTime);
            }
            return null;
        }

        @Override
        public String getServiceName() {
            return name;
        }

        @Override
        public String getUserPhone() {
            return phone;
        }
    }

}
