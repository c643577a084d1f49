/*
 * A single-merchant reply: the "result" object maps onto one Merchant.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.google.gson.annotations.SerializedName;

public class MerchantResult extends BaseResult {

    @SerializedName("result")
    public Merchant merchant;
}
