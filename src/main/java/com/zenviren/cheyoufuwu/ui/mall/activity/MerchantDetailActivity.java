/*
 * Shows one merchant whose long id arrives in the intent. initComponent binds the views, initEvent
 * sets the listeners, and initData reads the id and asks MerchantPresenter for the detail. The
 * presenter answers through the IMerchantView setters, the loading callbacks and isCollected. The
 * favourite toggle depends on the isCollect field, which only isCollected updates. destory passes
 * cleanup on to the presenter.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.mall.customview.ServiceItemView;
import com.zenviren.cheyoufuwu.ui.mall.iView.IMerchantView;
import com.zenviren.cheyoufuwu.ui.mall.presenter.MerchantPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ObjectUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;

import java.util.List;

/**
 * 商家详情: name, sale count, address, phone, photo and one ServiceItemView per service, loaded
 * through MerchantPresenter; the favourite button collects or uncollects the merchant. The
 * address opens MerchantLocationActivity and the service entry MerchantServiceDetailActivity,
 * both with the long extra "merchant".
 */
public class MerchantDetailActivity extends BaseActivity implements IMerchantView, View.OnClickListener {

    /**
     * Intent extra holding the merchant id as a long.
     */
    public static final String MERCHANT = "merchant";

    private CommonTopBar ctbMerchantDetailTopBar;
    private ImageView ivMerchantPhoto;
    private TextView tvMerchantName;
    private TextView tvSaleCount;
    private TextView tvCollect;
    private TextView tvAddress;
    private TextView tvPhone;
    private TextView tvMerchantServiceDetail;
    private LinearLayout llServiceHolder;

    private MerchantPresenter presenter;
    /**
     * Filled from the intent in initData and sent with every presenter call and every screen this
     * one opens.
     */
    private long merchantId;
    /**
     * The last state the server reported; a tap asks for the opposite.
     */
    private boolean isCollect;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_merchant_detail);
        ctbMerchantDetailTopBar = (CommonTopBar) findViewById(R.id.ctb_merchant_detail_top_bar);
        ivMerchantPhoto = (ImageView) findViewById(R.id.iv_merchant_photo);
        tvMerchantName = (TextView) findViewById(R.id.tv_merchant_name);
        tvSaleCount = (TextView) findViewById(R.id.tv_sale_count);
        tvCollect = (TextView) findViewById(R.id.tv_collect);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvMerchantServiceDetail = (TextView) findViewById(R.id.tv_merchant_service_detail);
        llServiceHolder = (LinearLayout) findViewById(R.id.ll_service_holder);
    }

    @Override
    protected void initEvent() {
        ctbMerchantDetailTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });
        tvCollect.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        tvMerchantServiceDetail.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // getLongExtra returns -1 when MERCHANT is absent or was stored as an int, and the request
        // still goes out with that value, so callers must put the id as a long.
        merchantId = getIntent().getLongExtra(MERCHANT, -1);
        presenter = new MerchantPresenter(this);
        presenter.getMerchantDetail(merchantId);
    }

    @Override
    public void onClick(View v) {
        if (v == tvCollect) {
            // Asks for the opposite of the last reported state. The label and isCollect change
            // only when isCollected is called, so a second tap before the reply sends the same
            // request again.
            presenter.collectMerchant(merchantId, !isCollect);
        } else {
            // Only the address and service-detail views share this listener besides tvCollect, so
            // any view that isn't the address opens the service detail.
            Class<?> target = v == tvAddress ? MerchantLocationActivity.class : MerchantServiceDetailActivity.class;
            Intent intent = new Intent(this, target);
            intent.putExtra(MERCHANT, merchantId);
            startActivity(intent);
        }
    }

    @Override
    public void setMerchantName(String merchantName) {
        tvMerchantName.setText(merchantName);
    }

    @Override
    public void setMerchantSaleCount(int saleCount) {
        // For example, a saleCount of 12 shows 成交12笔.
        tvSaleCount.setText("成交" + saleCount + "笔");
    }

    @Override
    public void setMerchantAddress(String merchantAddress) {
        // merchant_address is used as a format string whose placeholder takes the address;
        // merchant_phone is used the same way below.
        tvAddress.setText(String.format(getString(R.string.merchant_address), merchantAddress));
    }

    @Override
    public void setMerchantPhone(String merchantPhone) {
        tvPhone.setText(String.format(getString(R.string.merchant_phone), merchantPhone));
    }

    @Override
    public void setMerchantPhoto(String merchantImgUrl) {
        // Glide shows no_pic_16x9 until the image arrives and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(merchantImgUrl).placeholder(R.drawable.no_pic_16x9).into(ivMerchantPhoto);
    }

    @Override
    public void setMerchantSupportService(List<Service> merchantServices) {
        // Old service rows are cleared first, so a repeated callback replaces the services instead
        // of adding them twice; items are added only when ObjectUtil.checkObjectList accepts the
        // list.
        llServiceHolder.removeAllViews();
        if (ObjectUtil.checkObjectList(merchantServices)) {
            for (Service service : merchantServices) {
                ServiceItemView itemView = new ServiceItemView(this);
                itemView.setService(service);
                llServiceHolder.addView(itemView);
            }
        }
    }

    @Override
    public void isCollected(boolean isCollect, String message) {
        // Stored so that the next tap requests the opposite state; with a null message the label
        // changes without a toast.
        this.isCollect = isCollect;
        tvCollect.setText(getString(isCollect ? R.string.car_services_collected : R.string.car_services_collect));
        if (message != null) {
            ToastUtil.showShortToast(this, message);
        }
    }

    @Override
    public void onLoading() {
        DialogUtil.showDialog(this, getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
    }

    @Override
    public void onLoadFail(String msg) {
        // Dismisses the loading dialog before the toast, because a failure ends the request.
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void destory() {
        // Created in initData, so destory assumes initData has run.
        presenter.onDestory();
    }

    @Override
    protected void onNetWorkReConnected() {
    }

    @Override
    protected void onNetWorkConnectFail() {
    }
}
