/*
 * Serves the merchant and appointment screens. It starts GetMerchantsTask and AppointServiceTask,
 * or calls the car-business Retrofit operation for merchant and merchandise searches. Results go
 * to a weakly held view or are posted as list events on the BusProvider bus. getWashCarMerchants
 * and both searches use carBusinessView, which only the ICarBusinessView constructor sets;
 * apporint uses the reference that only the IApporintmentView constructor sets. onDestory ends the
 * view link, cancels stored tasks and unregisters from the bus.
 */
package com.zenviren.cheyoufuwu.ui.common.presenter;

import android.os.AsyncTask;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.iinterface.IApporintment;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.MerchantListResult;
import com.zenviren.cheyoufuwu.network.entity.ServiceListResult;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.homePage.event.OnCarWashMerchantDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.homePage.iView.IApporintmentView;
import com.zenviren.cheyoufuwu.ui.homePage.iView.ICarBusinessView;
import com.zenviren.cheyoufuwu.ui.homePage.search.event.OnSearchMerchandiseDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.homePage.search.event.OnSearchMerchantDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.homePage.task.AppointServiceTask;
import com.zenviren.cheyoufuwu.ui.homePage.task.GetMerchantsTask;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.ObjectUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CarBusinessPresenter extends BasePresenter {
    /**
     * Each of these is set by exactly one constructor; the other stays null.
     */
    private WeakReference<ICarBusinessView> carBusinessView;
    private WeakReference<IApporintmentView> apporintmentViewWeakReference;

    /**
     * Handles kept only so onDestory can cancel them.
     */
    private AsyncTask getMerchantTask;
    private AsyncTask getMerchandiseTask;
    private AsyncTask appointTask;

    /**
     * get getWashCarMerchants dependence
     *
     * @param washCarView
     */
    public CarBusinessPresenter(ICarBusinessView washCarView){
        // A weak reference, so the presenter does not keep the view alive.
        carBusinessView = new WeakReference<ICarBusinessView>(washCarView);
        // Registration is paired with the unregister call in onDestory.
        BusProvider.getInstance().register(this);
    }

    /**
     * get appointment dependence
     *
     * @param apporintmentView
     */
    public CarBusinessPresenter(IApporintmentView apporintmentView){
        // Unlike the other constructor, this one does not register on the bus.
        apporintmentViewWeakReference = new WeakReference<IApporintmentView>(apporintmentView);
    }

    /**
     * get merchants
     *
     * @param isRefresh
     * @param type
     * @param index
     * @param radius
     * @param sort
     */
    public void getWashCarMerchants(final boolean isRefresh, String type, int index, int radius, int sort){
        // Each call replaces getMerchantTask, so onDestory cancels only the most recent merchant
        // task.
        getMerchantTask = new GetMerchantsTask(CheYouApplication.getInstance(), type, "", index, radius, sort, new UITaskCallBack<ReturnMes<List<Merchant>>>() {
            @Override
            public void onPreExecute() {
                // Runs without the reference check used below, so the view must still be alive
                // when the task starts.
                carBusinessView.get().onLoading();
            }

            @Override
            public void onPostExecute(ReturnMes<List<Merchant>> result) {
                // Results are dropped if the view has been collected or cleared.
                if(checkRefrence(carBusinessView)) {
                    List<Merchant> list = result.object;
                    // The list goes to bus subscribers together with isRefresh; the view itself
                    // only gets onLoaded.
                    BusProvider.getInstance().post(new OnCarWashMerchantDataChangeEvent(isRefresh, list));
                    carBusinessView.get().onLoaded();
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {
                if(checkRefrence(carBusinessView)) {
                    carBusinessView.get().onLoadFail(errorMsg);
                }
            }
        }).excuteProxy((Void[]) null);
    }

    /**
     * commit appointment info to server.
     *
     * if only get the appointment service datas from server, this method can be used.
     *
     * @param serviceid
     */
    public void apporint(long serviceid){
        // Each call replaces appointTask, so only the latest appointment task can be cancelled.
        appointTask = new AppointServiceTask(CheYouApplication.getInstance(), serviceid, new UITaskCallBack<ReturnMes<IApporintment>>() {
            @Override
            public void onPreExecute() {
                // No reference check here either, so the appointment view must be alive at start.
                apporintmentViewWeakReference.get().appoint();
            }

            @Override
            public void onPostExecute(ReturnMes<IApporintment> result) {
                if(checkRefrence(apporintmentViewWeakReference)) {
                    // result.object goes straight to appointSuccess without being checked.
                    IApporintment apporintment = result.object;
                    apporintmentViewWeakReference.get().appointSuccess(apporintment);
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {
                if(checkRefrence(apporintmentViewWeakReference)) {
                    apporintmentViewWeakReference.get().appointFail(errorMsg);
                }
            }
        }).excuteProxy((Void[]) null);
    }

    /**
     * search Merchants meth
     *
     * @param keyWord
     * @param isRefresh
     * @param index
     */
    public void searchMerchant(String keyWord, final boolean isRefresh, int index){
        // Loading is signalled only for a live view, but the request is sent regardless.
        if(checkRefrence(carBusinessView)) {
            carBusinessView.get().onLoading();
        }
        // Page size is fixed at 20. This Retrofit call is not stored in a field, so onDestory
        // cannot cancel it.
        AppServerFactory.getFactory().getCarBusinessOperation().searchMerchant(keyWord, index, 20, new BaseCallBack<MerchantListResult>() {
            @Override
            public void success(MerchantListResult merchantListResult, Response response) {
                if(checkRefrence(carBusinessView)) {
                    // A failure reported in the response body sends its message to onLoadFail.
                    if (merchantListResult.success) {
                        // When ObjectUtil.checkObjectList accepts the list, it is posted on the
                        // bus and the view only gets onLoaded.
                        if (ObjectUtil.checkObjectList(merchantListResult.merchantList)) {
                            BusProvider.getInstance().post(new OnSearchMerchantDataChangeEvent(isRefresh, merchantListResult.merchantList));
                            carBusinessView.get().onLoaded();
                        } else {
                            // When no items come back, a refresh means the whole result is empty,
                            // so emptyData is called; when loading more pages, the earlier pages
                            // stand and onNoMoreData ends paging. For example, a fresh search with
                            // no hits shows emptyData, while a later page with nothing gives
                            // onNoMoreData.
                            if (isRefresh) {
                                carBusinessView.get().emptyData();
                            } else {
                                carBusinessView.get().onNoMoreData();
                            }
                        }
                    } else {
                        carBusinessView.get().onLoadFail(merchantListResult.message);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(checkRefrence(carBusinessView)) {
                    // Errors raised by Retrofit, such as network or conversion failures, end up
                    // here.
                    carBusinessView.get().onLoadFail(error.getMessage());
                }
            }
        });
    }

    /**
     * get merchandise info.
     *
     * @param keyWord
     * @param isRefresh
     * @param index
     */
    public void searchMerchandise(String keyWord, final boolean isRefresh, int index){
        if(checkRefrence(carBusinessView)) {
            carBusinessView.get().onLoading();
        }
        // Same flow as searchMerchant, but items come from serviceList and are posted as
        // OnSearchMerchandiseDataChangeEvent.
        AppServerFactory.getFactory().getCarBusinessOperation().searchMerchandise(keyWord, index, 20, new BaseCallBack<ServiceListResult>() {
            @Override
            public void success(ServiceListResult serviceListResult, Response response) {
                if(checkRefrence(carBusinessView)) {
                    if (serviceListResult.success) {
                        if (ObjectUtil.checkObjectList(serviceListResult.serviceList)) {
                            BusProvider.getInstance().post(new OnSearchMerchandiseDataChangeEvent(isRefresh, serviceListResult.serviceList));
                            carBusinessView.get().onLoaded();
                        } else {
                            if (isRefresh) {
                                carBusinessView.get().emptyData();
                            } else {
                                carBusinessView.get().onNoMoreData();
                            }
                        }
                    } else {
                        carBusinessView.get().onLoadFail(serviceListResult.message);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if(checkRefrence(carBusinessView)) {
                    carBusinessView.get().onLoadFail(error.getMessage());
                }
            }
        });
    }

    /**
     * Required by IActivity; no work on pause.
     */
    @Override
    public void onPause() {
        // on pause
    }

    /**
     * Required by IActivity; no work on resume.
     */
    @Override
    public void onResume() {
        // on resume
    }

    @Override
    public void onDestory() {
        // Clearing first calls onLoaded on any live view, ending its loading state before the
        // tasks are cancelled.
        clearRefrence(carBusinessView);
        clearRefrence(apporintmentViewWeakReference);

        // Only tasks held in fields are cancelled. Search requests keep running, but their
        // callbacks find the reference cleared and skip the view.
        stopTask(getMerchantTask);
        stopTask(appointTask);
        stopTask(getMerchandiseTask);

        // Pairs with the register call in the ICarBusinessView constructor.
        BusProvider.getInstance().unregister(this);
    }
}
