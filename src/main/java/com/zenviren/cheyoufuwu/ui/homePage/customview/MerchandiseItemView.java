/*
 * Shows one service as a clickable row. setMerchandise fills in the name, the detail and the
 * button text. A tap on the row opens the service detail screen, and a tap on the button asks for
 * confirmation before booking. The button path checks the login state first, and logged-out users
 * get a dialog that leads to the login screen instead. Booking goes through a CarBusinessPresenter
 * created with this view as its callback target, which reports back through appointSuccess (opens
 * the success screen) or appointFail (shows a long toast). setMerchandise must be called before
 * any tap, because both click paths read the stored service.
 */
package com.zenviren.cheyoufuwu.ui.homePage.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.ui.common.presenter.CarBusinessPresenter;
import com.zenviren.cheyoufuwu.ui.common.view.CommonSimpleTitleDialog;
import com.zenviren.cheyoufuwu.ui.homePage.iView.IApporintmentView;
import com.zenviren.cheyoufuwu.ui.mall.activity.AppointmentSuccessActivity;
import com.zenviren.cheyoufuwu.ui.mall.activity.ServiceDetailActivity;
import com.zenviren.cheyoufuwu.ui.userCenter.login.activity.LoginActivity;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;

/**
 * 商品显示项
 */
public class MerchandiseItemView extends RelativeLayout implements View.OnClickListener, IApporintmentView {

	/**
	 * Context passed to the constructor; the dialogs are shown on it, while intents and strings
	 * use getContext().
	 */
	private final Context mContext;
	private TextView tv_buy;
	private TextView tv_name;
	private TextView tv_detail;
	/**
	 * Null until setMerchandise runs, so a tap that reaches the service id before binding throws a
	 * NullPointerException.
	 */
	private Service service;
	/**
	 * Created once in init with this view as its callback target; its results arrive in
	 * appointSuccess and appointFail.
	 */
	private CarBusinessPresenter	presenter;

	private RelativeLayout mService_layout;

	public MerchandiseItemView(Context context) {
		this(context, null);
	}

	public MerchandiseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init() {
		// Attaching to this (true) returns this layout itself, so the lookups below search the
		// inflated children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.merchandise_item_layout, this, true);
		tv_buy = (TextView) view.findViewById(R.id.tv_buy);
		tv_name = (TextView) view.findViewById(R.id.tv_merchandise_name);
		tv_detail = (TextView) view.findViewById(R.id.tv_merchandise_detail);
		mService_layout = (RelativeLayout) view.findViewById(R.id.rl_service_layout);
		tv_buy.setOnClickListener(this);
		mService_layout.setOnClickListener(this);

		presenter = new CarBusinessPresenter(this);
	}

	public void setMerchandise(Service merchandise) {
		service = merchandise;
		// 0: appointment, 1: purchase
		switch (merchandise.type) {
		case 0:
			tv_buy.setText(getContext().getString(R.string.apporint));
			break;
		case 1:
			tv_buy.setText(getContext().getString(R.string.buy));
			break;
		}
		tv_name.setText(merchandise.name);
		tv_detail.setText(merchandise.detail);
	}

	@Override
	public void onClick(View v) {
		// The button always leads to the appointment confirmation, whether its text reads appoint
		// or buy.
		if (v == tv_buy){
			boolean islogin = UserManager.getInstance().isLogin();
			if (islogin) {
				DialogUtil.showCustomerSimpleTitleDialog(mContext, false, getContext().getString(R.string.appoint_service_right_now), new CommonSimpleTitleDialog.OnSubmitClickListener() {
					@Override
					public void onSubmit(Dialog d) {
						d.dismiss();
						// Uses the id of whichever service was bound most recently, read when the
						// user confirms, not when the dialog opened.
						presenter.apporint(service.serviceId);
					}
				}, new CommonSimpleTitleDialog.OnNegativeClickListener() {
					@Override
					public void onNegative(Dialog d) {
						d.dismiss();

					}
				});
			} else {
				DialogUtil.showCustomerSimpleTitleDialog(mContext, false, getContext().getString(R.string.please_login_first), new CommonSimpleTitleDialog.OnSubmitClickListener() {
					@Override
					public void onSubmit(Dialog d) {
						d.dismiss();
						Intent intent = new Intent(getContext(), LoginActivity.class);
						getContext().startActivity(intent);
					}
				}, new CommonSimpleTitleDialog.OnNegativeClickListener() {
					@Override
					public void onNegative(Dialog d) {
						d.dismiss();
					}
				});
			}
		} else if (v == mService_layout){
			Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
			// The detail screen gets only the id under the key "service_id", not the whole
			// service.
			intent.putExtra("service_id", service.serviceId);
			getContext().startActivity(intent);
		}
	}

	@Override
	public void appoint() {

	}

	@Override
	public void appointSuccess(IApporintment appoint) {
		Intent intent = new Intent(getContext(), AppointmentSuccessActivity.class);
		// The appointment goes into the intent as an extra, so the IApporintment type must be
		// Parcelable or Serializable for this putExtra call to compile.
		intent.putExtra("appointment", appoint);
		getContext().startActivity(intent);
	}

	@Override
	public void appointFail(String msg) {
		ToastUtil.showLongToast(getContext(), msg);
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
}
