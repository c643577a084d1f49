/*
 * Shows one service's name inside a merchant's detail screen. Both constructors run init, which
 * makes the layout vertical, inflates merchant_detail_service_item_layout into this view, binds
 * tvServiceName and asks for full width and content height. The inflate has to come before
 * ButterKnife.bind, because binding looks the text view up among the inflated children. setService
 * keeps the service and shows its name.
 */
package com.zenviren.cheyoufuwu.ui.mall.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.Service;

/**
 * 商家详情中的服务条目
 */
public class ServiceItemView extends LinearLayout {
    @Bind(R.id.tv_service_name)
    TextView tvServiceName;

    private Service service;

    public ServiceItemView(Context context) {
        this(context,null);
    }

    public ServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.merchant_detail_service_item_layout, this, true);
        ButterKnife.bind(this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setService(Service service) {
        this.service = service;
        tvServiceName.setText(service.name);
    }

}
