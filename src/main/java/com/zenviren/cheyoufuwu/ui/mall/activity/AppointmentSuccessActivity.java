/*
 * Shows a booked appointment. The screen reads a serialized IApporintment from the launching
 * intent, fills in the title, phone, coupon code, instructions and validity text, and draws the
 * code as a QR image. initComponent binds the views, so it has to run before initData writes into
 * them. Any top bar button closes the screen.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.zxing.encoding.EncodingHandler;
import com.google.zxing.WriterException;

public class AppointmentSuccessActivity extends BaseActivity {

    @Bind(R.id.ctb_appoint_top_bar)
    CommonTopBar ctbAppointTopBar;
    @Bind(R.id.iv_qr_code_img)
    ImageView ivQrCodeImg;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.quan_code)
    TextView quanCode;
    @Bind(R.id.tv_instructions)
    TextView tvInstructions;
    @Bind(R.id.tv_avalid_time)
    TextView tvAvalidTime;

    private IApporintment apporintment;

    /**
     * Callers must put the serializable IApporintment into the intent under this extra key.
     */
    public static final String APPOINTMENT = "appointment";

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_appointment_success);
        // Binding has to come after setContentView because the finder looks up the ids in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void destory() {

    }

    @Override
    protected void initEvent() {
        ctbAppointTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int buttonPos) {
                AppointmentSuccessActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The extra is required: without it the cast yields null and the next line throws.
        apporintment = (IApporintment) getIntent().getSerializableExtra(APPOINTMENT);
        ctbAppointTopBar.setTitle(apporintment.getServiceName());
        tvPhone.setText(String.format(getString(R.string.user_phone),apporintment.getUserPhone()));
        quanCode.setText(String.format(getString(R.string.quan_code),apporintment.getVolume_code()));
        tvInstructions.setText(apporintment.getInstructions());
        // With begin time B and end time E the text reads "有效期：从 B 开始 至 E"; with no end time it
        // stops after "开始 ".
        String begin = "有效期：从 ";
        String beginTime = begin + apporintment.getApporintmentBeginTime() + " 开始 ";
        String end = "至 ";
        String endTime = end + apporintment.getApporintmentEndTime();
        // endTime is built even when the end time is null, but it is appended only when an end
        // time exists.
        if (apporintment.getApporintmentEndTime() != null) {// 时间区间
            beginTime += endTime;
        }
        tvAvalidTime.setText(beginTime);

        String volume_code = apporintment.getVolume_code();
        // try to encode the volume code as a QR code
        if (!TextUtils.isEmpty(volume_code)) {
            Bitmap qrCodeBitmap;
            try {
                qrCodeBitmap = EncodingHandler.createQRCode(volume_code, 700);
                ivQrCodeImg.setImageBitmap(qrCodeBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }
}
