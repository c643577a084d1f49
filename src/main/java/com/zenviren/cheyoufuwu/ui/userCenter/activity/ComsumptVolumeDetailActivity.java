/*
 * Shows one stored consumption voucher: merchant name, service name, validity period, voucher code
 * and a QR image. initData reads the voucher id from the launching intent and hands it to a
 * UserVolumePresenter built with this activity as its view. The IComsumptVolumeDetailView setters
 * below fill the bound widgets. The loading callbacks show and dismiss a shared progress dialog.
 * Views must be bound in initComponent before any setter runs.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IComsumptVolumeDetailView;
import com.zenviren.cheyoufuwu.ui.userCenter.presenter.UserVolumePresenter;
import com.zenviren.common.util.DateUtil;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.zxing.encoding.EncodingHandler;
import com.google.zxing.WriterException;

/**
 * 消费券详情
 */
public class ComsumptVolumeDetailActivity extends BaseActivity implements IComsumptVolumeDetailView {


    /**
     * Intent extra key under which callers pass the voucher id as a long.
     */
    public static final String VOLUME_KEY = "volume_id";

    @Bind(R.id.ctb_collected_volume_top_bar)
    CommonTopBar ctbCollectedVolumeTopBar;
    @Bind(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @Bind(R.id.tv_volume_name)
    TextView tvVolumeName;
    @Bind(R.id.tv_avalid_time)
    TextView tvAvalidTime;
    @Bind(R.id.tv_volume_code)
    TextView tvVolumeCode;
    @Bind(R.id.iv_qr_code_image)
    ImageView ivQrCodeImage;
    private UserVolumePresenter presenter;
    /**
     * Id read from the intent, or Integer.MIN_VALUE widened to long when the extra is absent.
     */
    private long volumeId;

    /**
     * The layout must be set before ButterKnife.bind, because binding looks up the annotated ids
     * inside the content view.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comsumpt_volume_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // Any title-bar button closes the screen; buttonPos is ignored.
        ctbCollectedVolumeTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int buttonPos) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra is not rejected; the default value is passed on to the presenter
        // unchanged.
        volumeId = getIntent().getLongExtra(VOLUME_KEY, Integer.MIN_VALUE);
        presenter = new UserVolumePresenter(this);
        presenter.getComsumptVolumeFromDB(volumeId);
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void resume() {
    }

    /**
     * Releases the bound views through the matching ViewBinder.unbind.
     */
    @Override
    protected void destory() {
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {
    }

    @Override
    protected void onNetWorkConnectFail() {
    }

    @Override
    public void setMerchantName(String merchantName) {
            tvMerchantName.setText(merchantName);
    }

    @Override
    public void setServiceName(String serviceName) {
            tvVolumeName.setText(serviceName);
    }

    @Override
    public void setAvalidTime(long begin_time, long end_time) {
        // An end_time of -1 means no end date. For example, begin 1000 and end -1 yields only the
        // formatted begin date followed by " 开始 ", with no " 至 " part.
        if (end_time != -1) {
            tvAvalidTime.setText("有效期从：" + DateUtil.get_YYYY_MM_DD_Date(begin_time) + " 开始 至 " + DateUtil.get_YYYY_MM_DD_Date(end_time));
        } else {
            tvAvalidTime.setText("有效期从：" + DateUtil.get_YYYY_MM_DD_Date(begin_time) + " 开始 ");
        }
    }

    @Override
    public void setVolumeCode(String code) {
        // The code is shown with a "券码：" label prefix.
        tvVolumeCode.setText("券码：" + code);
    }

    @Override
    public void setQr_code(String qr_code) {
        try {
            // The QR bitmap is created at the size 700 passed to EncodingHandler.createQRCode. If
            // encoding throws WriterException, the image view keeps its previous content and only
            // a stack trace is printed.
            Bitmap qrcode = EncodingHandler.createQRCode(qr_code, 700);
            ivQrCodeImage.setImageBitmap(qrcode);
        } catch (WriterException e) {
            e.printStackTrace();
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
        // The dialog is dismissed before the toast so that a failure never leaves the loading
        // dialog on screen.
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, msg);
    }
}
