/*
 * Shows a dialog of six share buttons and hands the chosen platform to ShareHelper. The
 * constructors store the context and the window gravity; onCreate inflates the layout, binds the
 * button fields through the generated binder, stretches the window to full width and registers the
 * dialog as its own dismiss listener. A click reaches onShare, which maps the view id to a
 * platform constant and calls postShare with a listener that only logs failures. Dismissing the
 * dialog unbinds the button fields again.
 */
package com.zenviren.share.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.common.util.Logger;
import com.zenviren.common.view.AutoSizeTextView;
import com.zenviren.jijiaiche.R;
import com.zenviren.share.ShareHelper;

/**
 * 分享对话框
 */

public class ShareDialog extends Dialog implements DialogInterface.OnDismissListener {

    private static final String TAG = ShareDialog.class.getSimpleName();

    private final Context mContext;

    @Bind(R.id.tv_sms)
    AutoSizeTextView tvSms;

    @Bind(R.id.tv_wx)
    AutoSizeTextView tvWx;

    @Bind(R.id.tv_wx_circle)
    AutoSizeTextView tvWxCircle;

    @Bind(R.id.tv_weibo)
    AutoSizeTextView tvWeibo;

    @Bind(R.id.tv_qq)
    AutoSizeTextView tvQq;

    @Bind(R.id.tv_qzone)
    AutoSizeTextView tvQzone;

    private int gravity;

    /**
     * Defaults to Gravity.BOTTOM, so a dialog built this way sits against the bottom edge of the
     * screen.
     */
    public ShareDialog(Context context, int theme) {
        this(context, theme, Gravity.BOTTOM);

    }

    public ShareDialog(Context context, int theme, int gravity) {
        super(context, theme);
        this.mContext = context;
        this.gravity = gravity;
    }


    @OnClick({R.id.tv_sms, R.id.tv_wx, R.id.tv_wx_circle, R.id.tv_weibo, R.id.tv_qq, R.id.tv_qzone})
    public void onShare(View v) {
        // Each view id maps to a fixed platform index for ShareHelper, so this numbering must
        // match what postShare expects. Only the six ids listed above reach this method; any other
        // id would fall back to SMS.
        int sharePlatform = ShareHelper.SMS;
        switch (v.getId()) {
            case R.id.tv_sms:
                sharePlatform = ShareHelper.SMS;
                break;
            case R.id.tv_wx:
                sharePlatform = ShareHelper.WX;
                break;
            case R.id.tv_wx_circle:
                sharePlatform = ShareHelper.WX_CIRCLE;
                break;
            case R.id.tv_weibo:
                sharePlatform = ShareHelper.WEIBO;
                break;
            case R.id.tv_qq:
                sharePlatform = ShareHelper.QQ;
                break;
            case R.id.tv_qzone:
                sharePlatform = ShareHelper.QZONE;
                break;
        }
        // The context is cast to Activity, so the dialog must be built with an Activity context;
        // any other Context throws a ClassCastException here. The start and success callbacks do
        // nothing.
        ShareHelper.getInstance().postShare((Activity) mContext, sharePlatform, new ShareHelper.OnShareListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(int errCode) {
                Logger.i(TAG, "分享失败[" + errCode + "] ");
                // Error code -101 gets a second log line of its own; every other code is logged
                // only by the line above.
                if (errCode == -101) {
                    Logger.i(TAG, "授权失败");
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before binding, because the binder finds the button views in
        // this content.
        setContentView(R.layout.share_dialog_layout);
        ButterKnife.bind(this);
        Window mWindow = getWindow();
        // Width fills the screen and height wraps the buttons; gravity comes from the constructor,
        // bottom unless a caller passed another value.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(gravity);


        initEvent();
        super.onCreate(savedInstanceState);
    }


    private void initEvent() {
        this.setOnDismissListener(this);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the six button fields once the dialog is gone, through the binder's unbind.
        ButterKnife.unbind(this);
    }

}
