/*
 * Plain record of one consumed volume, which Gson reads from camelCase keys and xUtils stores by
 * volumeId. The JSON key is "volumesId" although the field is volumeId, and the begin and end
 * times stay raw longs with no formatting here.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Unique;

public class ComsuptVolume {
    @Id
    @NoAutoIncrement
    @Unique
    @SerializedName("volumesId")
    public long volumeId;
    @SerializedName("merchantName")
    public String merchantName;
    @SerializedName("beginTime")
    public long beginTime;
    @SerializedName("endTime")
    public long endTime;
    @SerializedName("serviceName")
    public String comsuptName;
    @SerializedName("serviceHeadImgUrl")
    public String serviceHeadImgUrl;
    @SerializedName("qrCodeImageUrl")
    public String qrCodeImageUrl;
    @SerializedName("volumeCode")
    public String volumeCode;
}
