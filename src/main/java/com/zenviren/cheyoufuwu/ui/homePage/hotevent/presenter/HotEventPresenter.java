/*
 * Fetches the current hot event from the server and hands its fields to an IHotEventView. The view
 * is held through a weak reference that goes through checkRefrence before each use. getHotEvent
 * reports onLoading, then on a successful result calls the title, description, url and image
 * setters followed by onLoaded, or calls onLoadFail with the server's or the error's message.
 */
package com.zenviren.cheyoufuwu.ui.homePage.hotevent.presenter;

import com.zenviren.cheyoufuwu.model.imp.HotActivity;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.HotActivityResult;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.homePage.hotevent.iView.IHotEventView;

import java.lang.ref.WeakReference;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 热点活动presenter
 */
public class HotEventPresenter extends BasePresenter {
    /**
     * 热点活动view弱引用
     */
    private WeakReference<IHotEventView> hotEventViewWeakReference;

    public HotEventPresenter(IHotEventView hotEventView) {
        // A weak reference does not keep the activity from being collected while the request is
        // still pending.
        this.hotEventViewWeakReference = new WeakReference<IHotEventView>(hotEventView);
    }

    /**
     * 获取热点活动
     */
    public void getHotEvent() {
        if (checkRefrence(hotEventViewWeakReference)) {
            hotEventViewWeakReference.get().onLoading();
        }
        // The request is sent even if the check above failed; the reference is checked again when
        // the answer arrives.
        AppServerFactory.getFactory().getAdOperation().getHotActivity(new BaseCallBack<HotActivityResult>() {
            @Override
            public void success(HotActivityResult hotActivityResult, Response response) {
                if (checkRefrence(hotEventViewWeakReference)) {
                    // A false success flag means the server answered but gave no event, and its
                    // message goes to onLoadFail; on true, the setters all run before onLoaded so
                    // it sees every value.
                    if (hotActivityResult.success) {
                        HotActivity hotActivity = hotActivityResult.activity;
                        IHotEventView hotEventView = hotEventViewWeakReference.get();
                        hotEventView.setHotEventTitle(hotActivity.title);//热点活动标题
                        hotEventView.setHotEventDescription(hotActivity.description);//热点活动图标文字说明
                        hotEventView.setHotEventShareUrl(hotActivity.hotActivityHTML5Url);//设置热点活动链接
                        hotEventView.setHotEventShareImage(hotActivity.shareImageUrl);//热点活动图标URL
                        hotEventViewWeakReference.get().onLoaded();
                    } else {
                        hotEventViewWeakReference.get().onLoadFail(hotActivityResult.message);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (checkRefrence(hotEventViewWeakReference)) {
                    // Transport and HTTP errors arrive here, and the error's own message is shown
                    // as is.
                    hotEventViewWeakReference.get().onLoadFail(error.getMessage());
                }
            }
        });
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        clearRefrence(hotEventViewWeakReference);
    }
}
