package com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter;

import android.content.Context;

import com.zenviren.cheyoufuwu.model.imp.Province;

/**
 * 违章查询的省份弹出列表适配器. Each item is a Province, and its row shows the province name.
 */
public class ProvinceAdapter extends TextItemAdapter<Province> {

    public ProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(Province province) {
        return province.getProvinceName();
    }
}
