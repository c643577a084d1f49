/*
 * Adapts a string array for TextItemAdapter, and each string is shown as its own row text.
 */
package com.zenviren.cheyoufuwu.ui.homePage.adapter;

import android.content.Context;

import com.zenviren.cheyoufuwu.ui.homePage.weizhang.adapter.TextItemAdapter;

import java.util.Arrays;

/**
 * 弹出选择框的文字列表适配器, 每一项是一个字符串
 */
public class PopAdapter extends TextItemAdapter<String> {

    public PopAdapter(Context context) {
        super(context);
    }

    /**
     * Arrays.asList wraps the array without copying it; a null array throws.
     */
    public void setData(String[] data) {
        setData(Arrays.asList(data));
    }

    @Override
    protected String getText(String item) {
        return item;
    }
}
