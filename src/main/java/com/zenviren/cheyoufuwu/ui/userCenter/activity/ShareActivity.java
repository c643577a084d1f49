/*
 * Shows a screen with a share button that opens a share dialog, after setting up the shared
 * ShareHelper instance with a target link and content for each platform. The work sits in
 * BaseActivity hooks. initComponent inflates the layout and binds the views, initEvent makes the
 * top bar close the screen, initData configures sharing, and destory unbinds. When a platform's
 * sign-in returns a result, onActivityResult hands it to that platform's SSO handler.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.share.ShareHelper;
import com.zenviren.share.view.ShareDialog;
import com.umeng.socialize.sso.UMSsoHandler;

public class ShareActivity extends BaseActivity{
    private static final String TAG = ShareActivity.class.getSimpleName();

    @Bind(R.id.ctb_share_top_bar)
    CommonTopBar ctbShareTopBar;

    /**
     * It is created on the first button click and reused after that, so repeated taps share one
     * dialog.
     */
    private ShareDialog shareDialog;
    @Bind(R.id.bt_share_button)
    Button btShareButton;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share);
        // This must come after setContentView because binding searches the inflated layout, and
        // both bound fields stay null until it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        ctbShareTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int pos) {
                // Every title-bar button closes the screen, because pos is never checked.
                ShareActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.bt_share_button)
    public void onShareButtonClick(){
        if(shareDialog==null){
            shareDialog = new ShareDialog(this,R.style.common_dialog_style);
        }
        // The isShowing check stops show from being called again on a dialog that is already
        // visible.
        if(!shareDialog.isShowing()){
            shareDialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no controller is configured there is no handler to look up, and the result is
        // ignored.
        if (ShareHelper.getInstance().getController() != null) {
            // The handler is chosen by requestCode, and a null return means none matched this
            // code, so nothing is forwarded.
            UMSsoHandler ssoHandler = ShareHelper.getInstance().getController().getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void initData() {
        // Each platform below is added and then given its content, and every image-content call
        // uses the same app-name string and logo drawable.
        ShareHelper.getInstance().setTargetUrl("http://share.example/html/app/share.html");
//添加新浪SSO授权
        ShareHelper.getInstance().addSinaSsoHandler();
//设置新浪SSO分享内容
        ShareHelper.getInstance().setSinaShareWithImageContent(this, getString(R.string.app_name_jijiaiche), R.drawable.logo);
//添加短信
        ShareHelper.getInstance().addSmsShare();
        ShareHelper.getInstance().setSmsShareContent();

//添加微信
        ShareHelper.getInstance().addWXShare(this);
        ShareHelper.getInstance().setWeixinShareWithImageContent(this, getString(R.string.app_name_jijiaiche), R.drawable.logo);

//添加微信朋友圈
        ShareHelper.getInstance().addCircleShare(this);
        ShareHelper.getInstance().setWX_CircleShareWithImageContent(this, getString(R.string.app_name_jijiaiche), R.drawable.logo);

//添加QQ
        ShareHelper.getInstance().addQQShare(this);
        ShareHelper.getInstance().setQQShareWithImageContent(this, getString(R.string.app_name_jijiaiche), R.drawable.logo);

//添加QQ空间
        ShareHelper.getInstance().addQQZone(this);
        ShareHelper.getInstance().setQZONEShareWithImageContent(this, getString(R.string.app_name_jijiaiche), R.drawable.logo);
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // This releases the views bound in initComponent by setting ctbShareTopBar and
        // btShareButton to null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }
}
