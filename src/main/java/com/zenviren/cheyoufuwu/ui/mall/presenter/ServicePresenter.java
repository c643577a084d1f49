/*
 * Loads one service's details and pushes them into an IServiceView held only through a weak
 * reference. getServiceDetail signals onLoading, then sends the asynchronous getServiceDetail
 * request. The callback either fills the view field by field and ends with onLoaded, or reports
 * onLoadFail. Each view call is guarded by checkRefrence, and onDestory passes the reference to
 * clearRefrence, so a late response is checked against that released reference.
 */
package com.zenviren.cheyoufuwu.ui.mall.presenter;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.ServiceResult;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.mall.iView.IServiceView;
import com.zenviren.map.MapManager;

import java.lang.ref.WeakReference;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServicePresenter extends BasePresenter {

    /**
     * Weak so that a pending network callback does not by itself keep the view reachable.
     */
    private WeakReference<IServiceView> serviceViewWeakReference;

    public ServicePresenter(IServiceView iServiceView) {
        serviceViewWeakReference = new WeakReference<>(iServiceView);
    }

    public void getServiceDetail(long serviceID) {
        if (checkRefrence(serviceViewWeakReference)) {
            serviceViewWeakReference.get().onLoading();
        }
        AppServerFactory.getFactory().getCarBusinessOperation().getServiceDetail(serviceID, new BaseCallBack<ServiceResult>() {
            @Override
            public void success(ServiceResult serviceResult, Response response) {
                if (checkRefrence(serviceViewWeakReference)) {
                    if (serviceResult != null && serviceResult.success) {
                        if (serviceResult.service != null) {
                            Service service = serviceResult.service;
                            IServiceView iServiceView = serviceViewWeakReference.get();
                            iServiceView.setPhoto(service.servicePhoto);
                            // The discount is a percentage of the list price: a list price of 200
                            // with discount 85 gives 200 × 0.85 = 170. Dividing by 100.0F keeps
                            // the ratio fractional instead of truncating it to 0.
                            iServiceView.setCurrentPrice(service.listPrice * (service.discount / 100.0F));
                            iServiceView.setListPrice(service.listPrice);
                            iServiceView.setMerchantName(service.merchant.name);
                            iServiceView.setMerchantAddress(service.merchant.address);
                            iServiceView.setMerchantPhone(service.merchant.phone);
                            // Distance to the merchant's latitude and longitude, as reported by
                            // the map obtained with the application context rather than the view.
                            iServiceView.setMerchantDistance(MapManager.getManager().getMap(CheYouApplication.getInstance())
                                    .getDistance(service.merchant.latitude, service.merchant.longitude));
                            iServiceView.setDetail(service.detail);
                            iServiceView.setInstructions(service.instructions);
                            iServiceView.setMerchantId(service.merchant.merchantId);
                            serviceViewWeakReference.get().onLoaded();
                        } else {
                            // A successful response that carries no service is still treated as a
                            // failure and shows the server's message.
                            serviceViewWeakReference.get().onLoadFail(serviceResult.message);
                        }
                    } else {
                        // A null result reaches the view as a failure with a null message.
                        serviceViewWeakReference.get().onLoadFail(serviceResult != null ? serviceResult.message : null);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (checkRefrence(serviceViewWeakReference)) {
                    // Transport or HTTP errors take the same onLoadFail path and carry the
                    // Retrofit error text.
                    serviceViewWeakReference.get().onLoadFail(error.getMessage());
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
        clearRefrence(serviceViewWeakReference);
    }

}
