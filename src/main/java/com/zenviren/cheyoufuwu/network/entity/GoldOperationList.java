/*
 * Wraps the "operations" array of a reply as a list of GoldOperationDetail entries.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.GoldOperationDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoldOperationList {

    @SerializedName("operations")
    public List<GoldOperationDetail> operationDetails;
}
