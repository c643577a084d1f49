/*
 * Shows a hot event web page and lets the user share it. initComponent sets the layout, binds the
 * views and sets up the WebView, whose load progress drives the progress bar. initData starts
 * HotEventPresenter, which calls back onLoading, then the four setters, then onLoaded or
 * onLoadFail. The setters keep title, description, share url and image url in fields, and onLoaded
 * hands them to the ShareHelper singleton for each share platform. Top bar button 0 closes the
 * screen and button 2 opens the share dialog.
 */
package com.zenviren.cheyoufuwu.ui.homePage.hotevent.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.ui.common.activity.BaseActivity;
import com.zenviren.cheyoufuwu.ui.homePage.hotevent.iView.IHotEventView;
import com.zenviren.cheyoufuwu.ui.homePage.hotevent.presenter.HotEventPresenter;
import com.zenviren.common.util.DialogUtil;
import com.zenviren.common.util.ToastUtil;
import com.zenviren.common.view.CommonTopBar;
import com.zenviren.share.ShareHelper;
import com.zenviren.share.view.ShareDialog;

public class HotEventActivity extends BaseActivity implements IHotEventView {
    @Bind(R.id.ctb_hot_event_top_bar)
    CommonTopBar ctbHotEventTopBar;
    @Bind(R.id.wb_hot_event_web)
    WebView wbHotEventWeb;
    @Bind(R.id.pb_web_progress)//网络加载进度条
    ProgressBar pbWebProgress;

    private HotEventPresenter presenter;//热点活动presenter
    private String hotEventTitle;//热点活动标题
    private String hotEventShareUrl;//热点活动分享连接
    private String hotEventShareDescription;//热点活动分享描述
    private String hotEventShareImage;//热点活动分享图片链接
    /**
     * Built on the first share tap and reused for every later tap.
     */
    private ShareDialog shareDialog;//分享Dialog

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, since binding finds the three views in
        // it; every later use of those fields relies on this.
        setContentView(R.layout.activity_hot_event);
        ButterKnife.bind(this);
        //设置webView的缩放功能与兼容性设置
        WebSettings webSetting = wbHotEventWeb.getSettings();
        // A wide viewport with overview mode opens the page at screen width, and the zoom settings
        // let the user scale it from there.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLoadsImagesAutomatically(true);

        //webView显示网页中添加进度条
        wbHotEventWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; for any lower value it is shown again if hidden and
                // set to that value, so a reload at 30 brings the bar back at 30.
                if (newProgress == 100) {
                    pbWebProgress.setVisibility(View.INVISIBLE);//加载完毕，进度条隐藏
                } else {
                    if (View.INVISIBLE == pbWebProgress.getVisibility()) {
                        pbWebProgress.setVisibility(View.VISIBLE);
                    }
                    pbWebProgress.setProgress(newProgress);//设置当前加载进度，0~100之间
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void initEvent() {
        //标题栏按钮监听
        ctbHotEventTopBar.setOnTitleButtonClickListener(new CommonTopBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonCallback(View v, int position) {
                // Only positions 0 and 2 are handled; a tap at any other position does nothing.
                switch (position) {
                    case 0:
                        finish();
                        break;
                    case 2:
                        showShareDialog();//弹出分享Dialog
                        break;
                }
            }
        });
    }

    private void showShareDialog() {
        if (null == shareDialog) {
            shareDialog = new ShareDialog(this, R.style.common_dialog_style);
        }
        // The isShowing check stops a second tap from showing a dialog that is already open.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    protected void initData() {
        // The presenter holds this activity only weakly; getHotEvent shows the loading dialog at
        // once and answers later through the view methods below.
        presenter = new HotEventPresenter(this);
        presenter.getHotEvent();//获取热点活动的URL
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void destory() {
        // The presenter lets go of this view first, so an answer that comes later is dropped;
        // after this the bound view fields are null.
        presenter.onDestory();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onNetWorkReConnected() {

    }

    @Override
    protected void onNetWorkConnectFail() {

    }

    @Override
    public void setHotEventShareUrl(String hotActivityHTML5Url) {
        // The url is kept for the share text, set as ShareHelper's target and loaded in the
        // WebView, whose progress then moves the bar.
        hotEventShareUrl = hotActivityHTML5Url;//热点活动分享链接
        ShareHelper.getInstance().setTargetUrl(hotActivityHTML5Url);//设置分享链接
        wbHotEventWeb.loadUrl(hotActivityHTML5Url);//加载热点活动地址
    }

    @Override
    public void setHotEventShareImage(String shareImageUrl) {
        hotEventShareImage = shareImageUrl;
    }

    @Override
    public void setHotEventTitle(String title) {
        // The title appears in the top bar and is also kept for the share content built in
        // onLoaded.
        ctbHotEventTopBar.setTitle(title);
        hotEventTitle = title;//热点活动标题
    }

    @Override
    public void setHotEventDescription(String description) {
        hotEventShareDescription = description;//热点活动分享描述
    }


    //对网络加载数据而用的接口回调函数
    @Override
    public void onLoading() {
        // Both onLoaded and onLoadFail dismiss this dialog.
        DialogUtil.showDialog(this, getString(R.string.loading));
    }

    @Override
    public void onLoaded() {
        DialogUtil.dismiss();
        //获取到热点活动页面分享链接后设置
        String shareContent = hotEventShareDescription + hotEventShareUrl;
        ShareHelper.getInstance().setShareContent(shareContent);
        // Each platform is added and then given its content. Every platform uses the event title,
        // the app logo drawable and the event's share image url.
        ShareHelper.getInstance().addSinaSsoHandler();
        ShareHelper.getInstance().setSinaShareWithImageContent(this,hotEventTitle, R.drawable.logo, hotEventShareImage);
        ShareHelper.getInstance().addSmsShare();
        ShareHelper.getInstance().setSmsShareContent();
        ShareHelper.getInstance().addWXShare(this);
        ShareHelper.getInstance().setWeixinShareWithImageContent(this,hotEventTitle,R.drawable.logo,hotEventShareImage);
        ShareHelper.getInstance().addCircleShare(this);
        ShareHelper.getInstance().setWX_CircleShareWithImageContent(this, hotEventTitle, R.drawable.logo, hotEventShareImage);
        ShareHelper.getInstance().addQQShare(this);
        ShareHelper.getInstance().setQQShareWithImageContent(this,hotEventTitle,R.drawable.logo,hotEventShareImage);
        ShareHelper.getInstance().addQQZone(this);
        ShareHelper.getInstance().setQZONEShareWithImageContent(this,hotEventTitle,R.drawable.logo,hotEventShareImage);
    }

    @Override
    public void onLoadFail(String message) {
        // No share content is set on this path, so this activity leaves ShareHelper as it was.
        DialogUtil.dismiss();
        ToastUtil.showShortToast(this, message);
    }
}
