/*
 * Displays a merchant's service hours and service range. The merchant id comes in as a long extra,
 * initData passes it to MerchantPresenter, and the presenter fills the two text views through the
 * IServiceDetailView setters. The loading callbacks and the pause, resume and network hooks do
 * nothing here. destory releases the presenter and then clears the bound views.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.mall.iView.IServiceDetailView;
import com.zenviren.cheyoufuwu.ui.mall.presenter.MerchantPresenter;
import com.zenviren.common.view.CommonTopBar;

public class MerchantServiceDetailActivity extends BaseActivity implements IServiceDetailView {

    @Bind(R.id.tv_service_time)
    TextView tvServiceTime;

    @Bind(R.id.tv_service_range)
    TextView tvServiceRange;

    @Bind(R.id.ctb_merchant_service_detail_top_bar)
    CommonTopBar ctbMerchantServiceDetailTopBar;

    /**
     * Intent extra key for the merchant id; it has the same value as
     * MerchantLocationActivity.MERCHANT.
     */
    public static final String MERCHANT = "merchant";
    private MerchantPresenter presenter;
    private long merchantID;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_merchant_service_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        ctbMerchantServiceDetailTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View view, int buttonPos) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Falls back to -1 when the extra is missing; the value is passed to the presenter as is.
        merchantID = getIntent().getLongExtra(MERCHANT, -1);

        presenter = new MerchantPresenter(this);
        presenter.getMerchantServiceDetail(merchantID);
    }

    @Override
    public void setMerchantServiceTime(String beginTime, String endTime) {
        // Each missing time falls back on its own; e.g. an empty begin and an end of 18:00 show
        // 8:00 - 18:00, and both null show 8:00 - 22:00.
        if (TextUtils.isEmpty(beginTime)) {
            beginTime = "8:00";
        }

        if (TextUtils.isEmpty(endTime)) {
            endTime = "22:00";
        }

        tvServiceTime.setText(beginTime + " - " + endTime);
    }

    @Override
    public void setMerchantServiceRange(String range) {
        // The range is shown as given, with no default for an empty value.
        tvServiceRange.setText(range);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // The presenter is released before the views are unbound.
        presenter.onDestory();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }
}
