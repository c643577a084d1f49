/*
 * Wraps the "operations" array of a reply as IntegralOperationDetail entries, reading the same key
 * that GoldOperationList reads.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.IntegralOperationDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntegralOperationList {

    @SerializedName("operations")
    public List<IntegralOperationDetail> operationDetails;
}
