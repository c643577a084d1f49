/*
 * Wraps a social-share service so that one process-wide instance holds the WeChat and QQ
 * credentials, a target URL and default share text. Builder collects these values and build()
 * creates the instance, which getInstance() then returns. Callers register platform handlers with
 * the add methods and fill per-platform content with the set methods. They then call postShare
 * with one of the int platform codes and a listener that receives the result. The per-platform
 * setters copy the current shareContent and targetUrl, so those values must be set before the
 * setters are called.
 */
package com.zenviren.share;

import android.app.Activity;
import android.content.Context;

import com.zenviren.common.interfase.StaticClassReleace;
import com.zenviren.common.util.ObjectUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * Process-wide share helper built once through Builder; getInstance() throws until Builder.build()
 * has run. After release() the instance stays, but every method that calls checkController()
 * throws, because the controller is null, until build() runs again.
 */
public class ShareHelper implements StaticClassReleace {
    private static final String TAG = ShareHelper.class.getSimpleName();
    /**
     * helper引用
     */
    private static ShareHelper ourInstance;
    /**
     * 初始化错误消息
     */
    private static final String INI_ERROR = "helper not builded !!!!";

    /**
     * 微信APPID
     */
    private String wxAppId;
    /**
     * 微信Appsecret
     */
    private String wxAppSecret;
    /**
     * QQ的ID
     */
    private String qqAppid;
    /**
     * QQ的AppKey
     */
    private String qqAppKey;
    /**
     * 分享目标的链接
     */
    private String targetUrl;
    /**
     * 分享的内容
     */
    private String shareContent;
    /**
     * Platform codes accepted by postShare, each mapped there to one SHARE_MEDIA value; any other
     * int makes postShare do nothing.
     */
    public final static int SMS = 0;
    public final static int WX = 1;
    public final static int WX_CIRCLE = 2;
    public final static int WEIBO = 3;
    public final static int QQ = 4;
    public final static int QZONE = 5;
    /**
     * Shared service that every content setter and postShare write to; null before construction
     * finishes and after release(), which is what checkController tests.
     */
    private UMSocialService mController;

    /**
     * Per-platform content objects cached across calls, so repeated setter calls for one platform
     * reuse and overwrite a single object; release() drops them.
     */
    private SinaShareContent sinaContent;
    private QQShareContent qqShareContent;
    private QZoneShareContent qzone;
    private CircleShareContent circleMedia;
    private WeiXinShareContent weixinContent;



    /**
     * 获取已构建的helper单例，未构建时抛出异常
     *
     * @return ShareHelper
     */
    public static ShareHelper getInstance() {
        // Throws NullPointerException carrying INI_ERROR instead of returning null, so a caller
        // that skips Builder.build() fails at this call rather than later.
        if (ourInstance == null) {
            throw new NullPointerException(INI_ERROR);
        } else {
            return ourInstance;
        }
    }

    /**
     * Only Builder.build() calls this constructor. On a new object mController is null, so the
     * service is always fetched here under the "com.umeng.share" descriptor, and its toasts are
     * switched off.
     */
    private ShareHelper() {
        if (mController == null)
            mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        mController.getConfig().closeToast();
    }


    /**
     * 设置微信AppID
     *
     * @param wxAppId
     */
    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    /**
     * 设置微信AppSecret
     *
     * @param wxAppSecret
     */
    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
    }

    /**
     * 设置QQappid
     *
     * @param qqAppid
     */
    public void setQqAppid(String qqAppid) {
        this.qqAppid = qqAppid;
    }

    /**
     * 设置QQappKey
     *
     * @param qqAppKey
     */
    public void setQqAppKey(String qqAppKey) {
        this.qqAppKey = qqAppKey;
    }

    /**
     * 设置分享目标的链接
     *
     * @param url url
     */
    public void setTargetUrl(String url) {
        // The URL is read when a QQ or QZone handler is added or when content is set, so changing
        // it affects only calls made after the change.
        this.targetUrl = url;
    }

    /**
     * 获取控制器
     *
     * @return UMSocialService
     */
    public UMSocialService getController() {
        // Skips checkController, so after release() this returns null instead of throwing.
        return mController;
    }


    /**
     * Fails through checkController when released, then resolves the int code and hands the share
     * to the service, adapting the service callbacks onto the caller's OnShareListener.
     */
    public void postShare(final Context context, int platform, final OnShareListener listener) {
        checkController();
        SHARE_MEDIA share_media = null;
        // An unmapped code, for example 6, leaves share_media null, so nothing is posted and the
        // listener is never called.
        switch (platform) {
            case SMS:
                share_media = SHARE_MEDIA.SMS;
                break;
            case WX:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case WX_CIRCLE:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case WEIBO:
                share_media = SHARE_MEDIA.SINA;
                break;
            case QQ:
                share_media = SHARE_MEDIA.QQ;
                break;
            case ShareHelper.QZONE:
                share_media = SHARE_MEDIA.QZONE;
                break;
            default:
                break;
        }
        if (share_media != null) {
            // The listener is called without a null check, so it must be non-null whenever the
            // platform code is one of the six mapped values.
            mController.postShare(context, share_media, new SocializeListeners.SnsPostListener() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int eCode, SocializeEntity socializeEntity) {
                      // Only code 200 counts as success; any other value is handed to onFail as
                      // is, so callers see the raw service code.
                      if (eCode == 200) {
                          listener.onSuccess();
                      }else {
                          listener.onFail(eCode);
                      }

                }
            });
        }
    }




    /**
     * 添加微信分享
     */
    public void addWXShare(Context context) {
        // Uses the WeChat credentials copied in by build(); this method and the other add methods
        // don't go through checkController, so they run even after release().
        UMWXHandler wxHandler = new UMWXHandler(context, wxAppId, wxAppSecret);
        wxHandler.addToSocialSDK();
    }



    /**
     * 添加朋友圈分享
     */
    public void addCircleShare(Context context) {
        // Uses the same WeChat credentials as addWXShare; the setToCircle(true) call is what makes
        // this handler differ.
        UMWXHandler wxCircleHandler = new UMWXHandler(context, wxAppId, wxAppSecret);
        //设置为微信朋友圈分享
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    /**
     * 添加qq
     *
     * @param activity Activity
     */
    public void addQQShare(Activity activity) {
        // Needs an Activity rather than a Context, and passes the QQ id and key from build()
        // together with the targetUrl current at this call.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, qqAppid,
                qqAppKey);
        qqSsoHandler.setTargetUrl(targetUrl); //设置跳转的链接
        qqSsoHandler.addToSocialSDK();
    }

    /**
     * 设置短信分享
     */
    public void addSmsShare() {
        // Needs no credentials or URL, unlike the other handlers.
        SmsHandler smsHandler = new SmsHandler();
        smsHandler.addToSocialSDK();
    }

    /**
     * Qzone
     *
     * @param activity
     */
    public void addQQZone(Activity activity) {
        // Uses the same QQ id, key and current targetUrl as addQQShare.
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, qqAppid, qqAppKey);
        qZoneSsoHandler.setTargetUrl(targetUrl); //设置跳转的链接
        qZoneSsoHandler.addToSocialSDK();
    }


    /**
     * Callers that kept a reference to this object stay released even after a later build(),
     * because build() creates a new instance rather than refilling this one.
     */
    @Override
    public void release() {
        // Clears the controller and the cached per-platform content objects. The singleton itself
        // is kept; the next build() replaces it.
        mController =null;

        sinaContent = null;
        qqShareContent = null;
        qzone = null;
        circleMedia = null;
        weixinContent = null;
    }


    /**
     * 检查init
     */
    private void checkController() {
        // Guards every content setter and postShare, and reuses the getInstance message so both
        // unbuilt and released states report the same text.
        if (mController == null) {
            throw new NullPointerException(INI_ERROR);
        }
    }


    /**
     * 设置分享的内容
     *
     * @param shareContent shareContent
     */
    public void setShareContent(String shareContent) {
        checkController();
        // The stored text is what the per-platform setters and setSmsShareContent copy into their
        // content objects, so it must be set before them to take effect there.
        this.shareContent = shareContent;
        mController.setShareContent(shareContent);
    }

    /**
     * 设置图片，默认的分享图片在所有平台都使用
     *
     * @param context
     * @param resourceID
     */
    public void setShareImage(Context context, int resourceID) {
        checkController();
        // Both setShareImage overloads replace the service media with a single image; only the
        // image source differs, a drawable resource id here and a URL in the other overload.
        mController.setShareMedia(new UMImage(context, resourceID));
    }

    /**
     * 设置图片，默认的分享图片在所有平台都使用
     *
     * @param context
     * @param url
     */
    public void setShareImage(Context context, String url) {
        checkController();
        mController.setShareMedia(new UMImage(context, url));
    }

    /**
     * 分享音乐
     * @param context
     * @param MusicUrl 分享的url
     * @param author
     * @param title
     * @param ImageUrl 分享的logo
     */
    public void setShareMusic(Context context, String MusicUrl, String author, String title, String ImageUrl){
        checkController();
        // The music URL, author, title and thumbnail URL are attached to one UMusic object, which
        // becomes the service media.
        UMusic music = new UMusic(MusicUrl);
        music.setAuthor(author);
        music.setTitle(title);
        music.setThumb(ImageUrl);
        mController.setShareMedia(music);
    }

    /**
     * 分享视频
     * @param context
     * @param VedioUrl
     * @param author
     * @param title
     * @param ImageUrl
     */
    public void setShareVedio(Context context,String VedioUrl,String author,String title,String ImageUrl){
        checkController();
        // The video URL, thumbnail and title are attached to one UMVideo object, which becomes the
        // service media.
        UMVideo video = new UMVideo(VedioUrl);
        video.setThumb(ImageUrl);
        video.setTitle(title);
        mController.setShareMedia(video);
    }

    /**
     * 设置新浪SSOhandler
     */
    public void addSinaSsoHandler() {
        checkController();
        // Installs the SSO handler on the service config rather than registering it the way the
        // add methods do.
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
    }

    /**
     *  设置腾讯微博SSOhandler
     */
    public void addTencentWBSsoHandler() {
        checkController();
        // Same pattern as addSinaSsoHandler, but for the Tencent Weibo handler.
        mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
    }

    /**
     * 设置微信分享的文字内容
     * @param title
     */
    public void setWeixinShareContent(String title){
        checkController();
        // Reuses the cached WeChat content unless ObjectUtil.checkObject rejects it. A field set
        // by an image variant, such as the share image, is not cleared here and can remain on the
        // reused object.
        if (!ObjectUtil.checkObject(weixinContent)){
            weixinContent = new WeiXinShareContent();
        }
        // Copies shareContent and targetUrl as they stand now; later changes to either need this
        // setter to be called again.
        weixinContent.setShareContent(shareContent);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(targetUrl);
        mController.setShareMedia(weixinContent);

    }

    /**
     * 设置微信分享的文字内容,使用默认的logo
     * @param context
     * @param title
     * @param resourceid
     */
    public void setWeixinShareWithImageContent(Context context,String title,int resourceid){
        checkController();
        if (!ObjectUtil.checkObject(weixinContent)){
            weixinContent = new WeiXinShareContent();
        }
        weixinContent.setShareContent(shareContent);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(targetUrl);
        // Two separate UMImage objects are built from the same resource, one as the share image
        // and one as the share media.
        weixinContent.setShareImage(new UMImage(context,resourceid));
        //设置Share对象的Media对象
        weixinContent.setShareMedia(new UMImage(context,resourceid));
        mController.setShareMedia(weixinContent);

    }

    /**
     * 设置微信分享的文字内容,使用默认的logo
     * @param context
     * @param title
     * @param resourceid
     * @param url
     */
    public void setWeixinShareWithImageContent(Context context,String title,int resourceid,String url){
        checkController();
        if (!ObjectUtil.checkObject(weixinContent)){
            weixinContent = new WeiXinShareContent();
        }
        weixinContent.setShareContent(shareContent);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(targetUrl);
        // In the four-argument variants the URL image becomes the share media and the resource
        // image becomes the share image (icon); the three-argument variants use the resource for
        // both.
        UMImage shareImage = new UMImage(context, url);
        UMImage shareIcon = new UMImage(context, resourceid);
        weixinContent.setShareImage(shareIcon);
        //设置Share对象的的Media对象
        weixinContent.setShareMedia(shareImage);
        //设置分享内容
        mController.setShareMedia(weixinContent);
    }

    /**
     * 设置朋友圈的文字内容
     * @param title
     */
    public void setWX_CircleShareContent(String title){
        checkController();
        // Same reuse-or-create and copy pattern as the WeChat setters, applied to the cached
        // circle content.
        if (!ObjectUtil.checkObject(circleMedia)){
            circleMedia  = new CircleShareContent();
        }
        circleMedia.setShareContent(shareContent);
        circleMedia.setTitle(title);
        circleMedia.setTargetUrl(targetUrl);
        mController.setShareMedia(circleMedia);
    }

    /**
     * 设置朋友圈的文字内容,使用默认的logo
     * @param context
     * @param title
     * @param resourceid
     */
    public void setWX_CircleShareWithImageContent(Context context,String title,int resourceid){
        checkController();
        if (!ObjectUtil.checkObject(circleMedia)){
            circleMedia = new CircleShareContent();
        }
        circleMedia.setShareContent(shareContent);
        circleMedia.setTitle(title);
        circleMedia.setTargetUrl(targetUrl);
        circleMedia.setShareImage(new UMImage(context,resourceid));
        //设置Share对象的Media对象
        circleMedia.setShareMedia(new UMImage(context,resourceid));
        mController.setShareMedia(circleMedia);

    }

    /**
     * 设置朋友圈的文字内容,使用默认的分享logo
     * @param context
     * @param title
     * @param resourceid
     * @param url
     */
    public void setWX_CircleShareWithImageContent(Context context,String title,int resourceid,String url){
        // Same split as the WeChat four-argument variant: the resource id gives the icon and the
        // URL gives the media.
        checkController();
        if (!ObjectUtil.checkObject(circleMedia)){
            circleMedia = new CircleShareContent();
        }
        circleMedia.setShareContent(shareContent);
        circleMedia.setTitle(title);
        circleMedia.setTargetUrl(targetUrl);
        UMImage shareImage = new UMImage(context, url);
        UMImage shareIcon = new UMImage(context, resourceid);
        circleMedia.setShareImage(shareIcon);
        //设置Share对象的的Media对象
        circleMedia.setShareMedia(shareImage);
        //设置分享内容
        mController.setShareMedia(circleMedia);

    }

    /**
     * 设置QQ空间默认文字
     * @param title
     */
    public void setQZONEShareContent(String title){
        checkController();
        // QZone content follows the same pattern; its target URL is set before its title, which
        // doesn't change the result because each is a separate setter.
        if (!ObjectUtil.checkObject(qzone)){
            qzone = new QZoneShareContent();
        }
        qzone.setShareContent(shareContent);
        qzone.setTargetUrl(targetUrl);
        qzone.setTitle(title);
        mController.setShareMedia(qzone);
    }

    /**
     * 设置QQ空间默认文字和使用默认的图片
     * @param context
     * @param title
     * @param resourceid
     */
    public void setQZONEShareWithImageContent(Context context,String title,int resourceid){
        checkController();
        if (!ObjectUtil.checkObject(qzone)){
            qzone = new QZoneShareContent();
        }
        qzone.setShareContent(shareContent);
        qzone.setTargetUrl(targetUrl);
        qzone.setTitle(title);
        qzone.setShareImage(new UMImage(context,resourceid));
        //设置Share对象的Media对象
        qzone.setShareMedia(new UMImage(context,resourceid));
        mController.setShareMedia(qzone);

    }

    /**
     * 设置QQ空间默认文字和默认的logo
     * @param context
     * @param title
     * @param resourceid
     * @param url
     */
    public void setQZONEShareWithImageContent(Context context,String title,int resourceid,String url){
        // The URL image is the share media and the resource image is the icon, as in the other
        // four-argument variants.
        checkController();
        if (!ObjectUtil.checkObject(qzone)){
            qzone = new QZoneShareContent();
        }
        qzone.setShareContent(shareContent);
        qzone.setTargetUrl(targetUrl);
        qzone.setTitle(title);
        UMImage shareImage = new UMImage(context, url);
        UMImage shareIcon = new UMImage(context, resourceid);
        qzone.setShareImage(shareIcon);
        //设置Share对象的的Media对象
        qzone.setShareMedia(shareImage);
        //设置分享内容
        mController.setShareMedia(qzone);
    }

    /**
     * 设置QQ的分享内容
     * @param title
     */
    public void setQQShareContent(String title){
        checkController();
        // QQ content follows the same reuse-or-create pattern against the qqShareContent cache.
        if (!ObjectUtil.checkObject(qqShareContent)){
            qqShareContent = new QQShareContent();
        }
        qqShareContent.setShareContent(shareContent);
        qqShareContent.setTitle(title);
        qqShareContent.setTargetUrl(targetUrl);

        mController.setShareMedia(qqShareContent);
    }

    /**
     * 设置QQ的分享内容,图片使用默认的logo
     * @param context
     * @param title
     * @param resourceid
     */
    public void setQQShareWithImageContent(Context context,String title,int resourceid){
        // Sets the image before the target URL; each setter is independent, so the order only
        // matters to the reader.
        checkController();
        if (!ObjectUtil.checkObject(qqShareContent)){
            qqShareContent = new QQShareContent();
        }
        qqShareContent.setShareContent(shareContent);
        qqShareContent.setTitle(title);
        qqShareContent.setShareImage(new UMImage(context,resourceid));
        qqShareContent.setTargetUrl(targetUrl);
        //设置Share对象的Media对象
        qqShareContent.setShareMedia(new UMImage(context,resourceid));
        mController.setShareMedia(qqShareContent);

    }

    /**
     * 设置QQ的分享内容
     * @param context
     * @param title
     * @param resourceid
     * @param url
     */
    public void setQQShareWithImageContent(Context context,String title,int resourceid,String url){
        // The target URL is set after the images here, but the effect on the content object is the
        // same as in the other variants.
        checkController();
        if (!ObjectUtil.checkObject(qqShareContent)){
            qqShareContent = new QQShareContent();
        }
        qqShareContent.setShareContent(shareContent);
        qqShareContent.setTitle(title);
        UMImage shareImage = new UMImage(context, url);
        UMImage shareIcon = new UMImage(context, resourceid);
        qqShareContent.setShareImage(shareIcon);
        //设置Share对象的的Media对象
        qqShareContent.setShareMedia(shareImage);
        qqShareContent.setTargetUrl(targetUrl);
        //设置分享内容
        mController.setShareMedia(qqShareContent);
    }

    /**
     * 设置短信分享的纯文字内容
     */
    public void setSmsShareContent(){
        checkController();
        // A new SmsShareContent is made on each call and not cached, so release() has nothing to
        // clear for SMS. Only the stored text is applied, with no title, URL or image.
        SmsShareContent sms = new SmsShareContent();
        sms.setShareContent(shareContent);
        mController.setShareMedia(sms);

    }

   /**
    * 设置新浪微博分享的默认文字
    */
    public void setSinaShareContent(String title){
        checkController();
        // Sina content follows the same reuse-or-create pattern against the sinaContent cache.
        if (!ObjectUtil.checkObject(sinaContent)){
            sinaContent = new SinaShareContent();
        }

        sinaContent.setShareContent(shareContent);
        sinaContent.setTitle(title);
        sinaContent.setTargetUrl(targetUrl);
        mController.setShareMedia(sinaContent);
    }

    /**
     * 设置新浪微博分享的默认文字带默认logo图片
     * @param context
     * @param title
     * @param resourceid
     */
    public void setSinaShareWithImageContent(Context context,String title,int resourceid){
        checkController();
        if (!ObjectUtil.checkObject(sinaContent)){
            sinaContent = new SinaShareContent();
        }
        sinaContent.setShareContent(shareContent);
        //设置分享图片, 参数2为本地图片的ID(R.drawable.xxx)
        UMImage image = new UMImage(context,resourceid);
        // This limit of 50 is applied only in this variant, to the one UMImage that then serves as
        // both the share image and the share media.
        image.setImageSizeLimit(50);
        sinaContent.setShareImage(image);
        sinaContent.setShareMedia(image);
        sinaContent.setTitle(title);
        sinaContent.setTargetUrl(targetUrl);
        mController.setShareMedia(sinaContent);
    }

    /**
     * 设置新浪微博分享的默认文字带图片
     * @param context
     * @param title
     * @param resourceid
     * @param url
     */
    public void setSinaShareWithImageContent(Context context,String title,int resourceid,String url){
        // Unlike the three-argument Sina variant, neither image here gets a size limit, and the
        // URL image is the media while the resource image is the icon.
        checkController();
        if (!ObjectUtil.checkObject(sinaContent)){
            sinaContent = new SinaShareContent();
        }
        sinaContent.setShareContent(shareContent);
        UMImage shareImage = new UMImage(context, url);
        UMImage shareIcon = new UMImage(context, resourceid);
        sinaContent.setShareImage(shareIcon);
        //设置Share对象的的Media对象
        sinaContent.setShareMedia(shareImage);
        sinaContent.setTitle(title);
        sinaContent.setTargetUrl(targetUrl);
        mController.setShareMedia(sinaContent);
    }

    /**
     * Plain value holder; none of its setters touch the singleton, and its values reach the
     * instance only when build() copies them.
     */
    public static class Builder {
        private String wxAppId;
        private String wxAppSecret;
        private String qqAppid;
        private String qqAppKey;
        private String targetUrl;
        private String content;

        /**
         * 初始化微信的参数
         *
         * @param appid        appid
         * @param appSecret    appsecret
         * @return h
         */
        public Builder initWX(String appid, String appSecret) {
            wxAppId = appid;
            wxAppSecret = appSecret;
            return this;
        }

        /**
         * 初始化qq的appid 和 appkey
         *
         * @param appid  appid
         * @param appKey appKey
         * @return h
         */
        public Builder initQQ(String appid, String appKey) {
            qqAppid = appid;
            qqAppKey = appKey;
            return this;
        }

        /**
         * 初始化目标地址
         *
         * @param url URL
         * @return h
         */
        public Builder initTargetUrl(String url) {
            this.targetUrl = url;
            return this;
        }

        public Builder initShareContent(String content) {
            this.content = content;
            return this;
        }


        /**
         * Builds only once. Later calls with different values are ignored while an instance
         * exists that release() has not cleared.
         */
        public void build() {
            // Example: build() with id A, then another Builder with id B calls build(); the
            // instance still has a controller, so B is ignored. After release(), a new instance is
            // made and B takes effect.
            if (ourInstance == null || ourInstance.mController == null) {
                ourInstance = new ShareHelper();
                ourInstance.setWxAppId(wxAppId);
                ourInstance.setWxAppSecret(wxAppSecret);
                ourInstance.setQqAppid(qqAppid);
                ourInstance.setQqAppKey(qqAppKey);
                ourInstance.setTargetUrl(targetUrl);
                // This runs last, after the constructor has set the controller, so checkController
                // passes; it both stores the default text and pushes it to the service.
                ourInstance.setShareContent(content);
            }
        }
    }

    /**
     * 分享结果回调
     */
    public interface OnShareListener {
        /**
         * onStart comes from the service's start callback; after that, exactly one of onSuccess or
         * onFail follows for each completed post, as chosen by the code-200 test in postShare.
         */
        void onStart();
        void onSuccess();
        void onFail(int eCode);
    }
}
