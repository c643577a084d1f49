/*
 * Here "result" is the merchant array itself, not an object wrapping it, so Gson fills
 * merchantList directly.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantListResult extends BaseResultList {

    @SerializedName("result")
    public List<Merchant> merchantList;

}
