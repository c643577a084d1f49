/*
 * Shows one bookable service with its merchant's details and lets a logged-in user book it.
 * initComponent inflates the layout and binds views, initEvent wires the top bar's back button,
 * and initData reads the service id from the intent, builds ServicePresenter and
 * CarBusinessPresenter, and requests the details. The IServiceView setters fill the views and
 * store the merchant id, phone and service id used by the click handlers. Booking runs through
 * washPresenter.apporint and the IApporintmentView callbacks, which show or dismiss a progress
 * dialog and on success open AppointmentSuccessActivity. destory releases both presenters and
 * unbinds the views.
 */
package com.zenviren.cheyoufuwu.ui.mall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.common.presenter.CarBusinessPresenter;
import com.zenviren.cheyoufuwu.ui.common.view.CommonSimpleTitleDialog;
import com.zenviren.cheyoufuwu.ui.homePage.iView.IApporintmentView;
import com.zenviren.cheyoufuwu.ui.mall.iView.IServiceView;
import com.zenviren.cheyoufuwu.ui.mall.presenter.ServicePresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.login.activity.LoginActivity;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.DistanceUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.common.view.SpanableTextView;

public class ServiceDetailActivity extends BaseActivity implements IServiceView,IApporintmentView {

    /**
     * Intent extra key for the service id; a missing extra gives 0 in initData.
     */
    public static final String SERVICE_KEY = "service_id";
    @Bind(R.id.ctb_service_detail_top_bar)
    CommonTopBar ctbServiceDetailTopBar;
    @Bind(R.id.iv_service_icon)
    ImageView ivServiceIcon;
    @Bind(R.id.btn_buy)
    Button btnBuy;
    @Bind(R.id.tv_shopName)
    TextView tvShopName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_distince)
    TextView tvDistince;
    @Bind(R.id.rl_call)
    RelativeLayout rlCall;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_instructions)
    TextView tvInstructions;
    @Bind(R.id.tv_current_service_price)
    SpanableTextView tvCurrentServicePrice;
    @Bind(R.id.tv_old_service_price)
    SpanableTextView tvOldServicePrice;
    @Bind(R.id.ll_merchant_location)
    LinearLayout llMerchantLocation;

    private ServicePresenter servicePresenter;
    private CarBusinessPresenter washPresenter;
    /**
     * merchantId and merchantPhone stay 0 and null until the setters run, so a location tap before
     * details arrive passes 0, and a call tap does nothing.
     */
    private long merchantId;
    private String merchantPhone;

    /**
     * Starts as the intent's value and may be replaced by setServiceID; whatever it holds at
     * booking time is what apporint receives.
     */
    private long serviceID;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_merchandise_detail);
        // Must follow setContentView so the bound ids are present in the view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        ctbServiceDetailTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int buttonPos) {
                  // Only button position 0 is handled, closing the screen; any other position is
                  // ignored.
                  switch (buttonPos)
                  {
                      case 0:
                          finish();
                          break;
                  }
            }
        });
    }

    @OnClick(R.id.btn_buy)
    public void onAppointButtonClick(View v)
    {
        // The login state picks one of two confirmation dialogs: booking for logged-in users, a
        // prompt to log in for the rest.
        boolean isLogin=UserManager.getInstance().isLogin();
        if(isLogin)
            DialogUtil.showCustomerSimpleTitleDialog(this, false, getString(R.string.appoint_service_right_now), getString(R.string.submit), getString(R.string.cancle), new CommonSimpleTitleDialog.OnSubmitClickListener() {
                @Override
                public void onSubmit(Dialog dialog) {
                    dialog.dismiss();
                    // The confirm dialog is dismissed before booking starts, so that the progress
                    // dialog shown by appoint() can take its place.
                    washPresenter.apporint(serviceID);
                }
            }, new CommonSimpleTitleDialog.OnNegativeClickListener() {
                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        else
            DialogUtil.showCustomerSimpleTitleDialog(ServiceDetailActivity.this, false, getString(R.string.please_login_first), getString(R.string.yes), getString(R.string.negative), new CommonSimpleTitleDialog.OnSubmitClickListener() {
                @Override
                public void onSubmit(Dialog dialog) {
                    dialog.dismiss();
                    // Opens the login screen while this one stays on the back stack; no result is
                    // read back.
                    Intent intent=new Intent(ServiceDetailActivity.this,LoginActivity.class);
                    startActivity(intent);
                }
            }, new CommonSimpleTitleDialog.OnNegativeClickListener() {
                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                }
            });
    }

    @OnClick(R.id.ll_merchant_location)
    public void onMerchantLocationClick(View v)
    {
       Intent intent=new Intent(this, MerchantLocationActivity.class);
        intent.putExtra(MerchantLocationActivity.MERCHANT,merchantId);
        startActivity(intent);
    }


    @OnClick(R.id.rl_call)
    public void onCallButtonClick(View v)
    {
        // Null or empty phone does nothing. ACTION_CALL dials at once rather than opening the
        // dialer, which on Android requires the CALL_PHONE permission.
        if(!TextUtils.isEmpty(merchantPhone))
        {
               Intent  intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+merchantPhone));
               startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        // Defaults to 0 when SERVICE_KEY is missing, and that 0 is then sent as the detail
        // request.
        this.serviceID=getIntent().getLongExtra(SERVICE_KEY,0);
        servicePresenter = new ServicePresenter(this);
        washPresenter=new CarBusinessPresenter(this);
        // Both presenters exist before the request; washPresenter is only used later, when the
        // user confirms a booking.
        servicePresenter.getServiceDetail(serviceID);
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // Nulling each presenter after onDestory means a repeated destory call skips it;
        // ButterKnife.unbind runs last and clears the view fields.
        if (servicePresenter != null) {
            servicePresenter.onDestory();
            servicePresenter = null;
        }
        if(washPresenter!=null)
        {
            washPresenter.onDestory();
            washPresenter=null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    @Override
    public void onLoading() {
          // Shows the shared DialogUtil progress dialog; onLoaded and onLoadFail close it with the
          // static dismiss.
          DialogUtil.showDialog(this,getString(R.string.please_wait));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
    }

    @Override
    public void onLoadFail(String msg) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this,msg);
    }

    @Override
    public void setPhoto(String photo) {
        // Loads the image address into ivServiceIcon with a placeholder shown meanwhile. Both
        // listener methods return false so Glide still does its own handling; on a failed load the
        // scale type is switched to FIT_CENTER first.
        Glide.with(this)
                .load(photo)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        ivServiceIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .placeholder(R.drawable.no_pic_16x9)
                .into(ivServiceIcon);
    }

    @Override
    public void setCurrentPrice(float price) {
        // reset clears earlier pieces so repeated calls don't append. For 25.5f the text becomes
        // "¥" then "25.5", both at 1.5 times size in light red; 25f shows as "25.0" because
        // String.valueOf keeps one decimal.
        tvCurrentServicePrice.reset();
        tvCurrentServicePrice.addPiece(new SpanableTextView.Piece.Builder("¥").textSizeRelative(1.5f).textColor(getResources().getColor(R.color.light_red)).build());
        tvCurrentServicePrice.addPiece(new SpanableTextView.Piece.Builder(String.valueOf(price)).textSizeRelative(1.5f).textColor(getResources().getColor(R.color.light_red)).build());
        tvCurrentServicePrice.display();
    }

    @Override
    public void setListPrice(float price) {
        // Same build as the current price, but at normal size, struck through and light gray, so
        // it reads as the old price.
        tvOldServicePrice.reset();
        tvOldServicePrice.addPiece(new SpanableTextView.Piece.Builder("¥").textSizeRelative(1.0f).strike().textColor(getResources().getColor(R.color.light_gray)).build());
        tvOldServicePrice.addPiece(new SpanableTextView.Piece.Builder(String.valueOf(price)).textSizeRelative(1.0f).strike().textColor(getResources().getColor(R.color.light_gray)).build());
        tvOldServicePrice.display();
    }

    @Override
    public void setMerchantName(String name) {
        tvShopName.setText(name);
    }

    @Override
    public void setMerchantAddress(String address) {
        tvAddress.setText(address);
    }

    @Override
    public void setMerchantDistance(float distance) {
        // The formatted value from DistanceUtil.getDistance gets "km" appended.
        tvDistince.setText(DistanceUtil.getDistance(distance) + "km");
    }

    @Override
    public void setMerchantPhone(String phone) {
        merchantPhone=phone;
    }

    @Override
    public void setServiceID(long serviceId) {
             // Replaces the id taken from the intent; later bookings use this value.
             this.serviceID=serviceId;
    }

    @Override
    public void setDetail(String detail) {
        tvDesc.setText(detail);
    }

    @Override
    public void setInstructions(String instructions) {
        tvInstructions.setText(instructions);
    }

    @Override
    public void setMerchantId(long merchantId) {
        this.merchantId=merchantId;
    }

    @Override
    public void appoint() {
        // Progress dialog for the booking; appointFail and appointSuccess both dismiss it.
        DialogUtil.showDialog(this,getString(R.string.apporinting));
    }

    @Override
    public void appointFail(String message) {
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this,message);
    }

    @Override
    public void appointSuccess(IApporintment apporintment) {
        DialogUtil.dismiss();
        // Passes the returned appointment to the success screen under its APPOINTMENT key; this
        // screen stays open underneath.
        Intent intent=new Intent(this,AppointmentSuccessActivity.class);
        intent.putExtra(AppointmentSuccessActivity.APPOINTMENT,apporintment);
        startActivity(intent);
    }
}
