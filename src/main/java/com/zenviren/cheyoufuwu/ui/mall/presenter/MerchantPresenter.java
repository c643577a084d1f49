/*
 * Loads merchant data for three kinds of screen and hands it to whichever view the presenter was
 * built with, always reaching that view through a weak reference. getMerchantDetail asks the
 * server for a merchant, fills the IMerchantView, then saves the merchant and its services with
 * DbUtils. getMerchantServiceDetail and getMerchantLocation both go through getMerchantFromDB,
 * which runs GetMerchantFromDbTask and feeds its result to their callbacks. collectMerchant runs
 * CollectMerchantTask and reports the resulting collected state. Every callback checks its
 * reference with checkRefrence before use, and onDestory stops the stored tasks and clears all
 * three references.
 */
package com.zenviren.cheyoufuwu.ui.mall.presenter;

import android.os.AsyncTask;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.MerchantCollectInfo;
import com.zenviren.cheyoufuwu.network.entity.MerchantResult;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.mall.iView.IMerchantLocationView;
import com.zenviren.cheyoufuwu.ui.mall.iView.IMerchantView;
import com.zenviren.cheyoufuwu.ui.mall.iView.IServiceDetailView;
import com.zenviren.cheyoufuwu.ui.mall.task.CollectMerchantTask;
import com.zenviren.cheyoufuwu.ui.mall.task.GetMerchantFromDbTask;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.ref.WeakReference;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 业务类
 */
public class MerchantPresenter extends BasePresenter {
    //UI View
    private WeakReference<IMerchantView> merchantViewWeakReference;
    /**
     * Each constructor sets exactly one of the three view references and leaves the other two
     * null, so one instance drives a single kind of view.
     */
    private WeakReference<IServiceDetailView> serviceDetailViewWeakReference;
    /**
     * Set only by the IMerchantLocationView constructor and read only by getMerchantLocation.
     */
    private WeakReference<IMerchantLocationView> merchantLocationViewWeakReference;
    //异步任务
    private AsyncTask collectMerchantTask;
    /**
     * Both getMerchantServiceDetail and getMerchantLocation overwrite this field through
     * getMerchantFromDB, so it holds just the most recently started task, which is the one
     * onDestory stops.
     */
    private AsyncTask getMerchantFormDBTask;

    /**
     * @param merchantView
     */
    public MerchantPresenter(IMerchantView merchantView) {
        //把View通过弱引用保持，防止内存泄漏
        merchantViewWeakReference = new WeakReference<>(merchantView);
    }

    /**
     * Use this constructor only for getMerchantServiceDetail. collectMerchant and
     * getMerchantDetail then find merchantViewWeakReference unset.
     */
    public MerchantPresenter(IServiceDetailView serviceDetailView) {
        serviceDetailViewWeakReference = new WeakReference<>(serviceDetailView);
    }

    public MerchantPresenter(IMerchantLocationView view) {
        merchantLocationViewWeakReference = new WeakReference<>(view);
    }


    /**
     * Needs the IMerchantView constructor, because results go to merchantViewWeakReference.
     */
    public void collectMerchant(long merchantid, boolean collect) {
        // The task gets the application context rather than a view context; the value excuteProxy
        // returns is kept so onDestory can hand it to stopTask.
        collectMerchantTask = new CollectMerchantTask(CheYouApplication.getInstance(), merchantid, collect, new UITaskCallBack<ReturnMes<MerchantCollectInfo>>() {
            // No loading state is shown for a collect request.
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ReturnMes<MerchantCollectInfo> merchantCollectInfoReturnMes) {
                if (checkRefrence(merchantViewWeakReference)) {
                    int collectCode = merchantCollectInfoReturnMes.object.isCollected;
                    // The server's isCollected code is mapped to a boolean: 0 gives false, 1 gives
                    // true, and any other code, for example 2, leaves the view untouched.
                    switch (collectCode){
                        case 0://未收藏
                            merchantViewWeakReference.get().isCollected(false,merchantCollectInfoReturnMes.message);
                            break;
                        case 1://收藏
                            merchantViewWeakReference.get().isCollected(true,merchantCollectInfoReturnMes.message);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {
                // A task error is shown through the same onLoadFail path that a failed detail load
                // uses.
                if (checkRefrence(merchantViewWeakReference)) {
                    merchantViewWeakReference.get().onLoadFail(errorMsg);
                }
            }
        }).excuteProxy((Void[]) null);
    }

    public void getMerchantDetail(long merchantId) {
        // The loading state is shown before the request is sent; the outcome arrives later through
        // success or failure below.
        if (checkRefrence(merchantViewWeakReference)) {
            merchantViewWeakReference.get().onLoading();
        }
        AppServerFactory.getFactory().getCarBusinessOperation().getMerchantDetail(merchantId, new BaseCallBack<MerchantResult>() {
            @Override
            public void success(MerchantResult merchantResult, Response response) {
                if (checkRefrence(merchantViewWeakReference)) {
                    // When success is false the server's message goes to onLoadFail and nothing is
                    // written to the database.
                    if (merchantResult.success) {
                        Merchant merchant = merchantResult.merchant;

                        IMerchantView merchantView = merchantViewWeakReference.get();
                        merchantView.setMerchantName(merchant.name);

                        merchantView.setMerchantSaleCount(merchant.saleCount);

                        merchantView.setMerchantAddress(merchant.address);
                        merchantView.setMerchantPhone(merchant.phone);

                        merchantView.setMerchantPhoto(merchant.photo);

                        merchantView.setMerchantSupportService(merchant.getMerchandises());
                        // Passes null as the message, whereas collectMerchant passes the server's
                        // message along with the state.
                        merchantView.isCollected(merchant.isCollected, null);

                        // onLoaded runs before the database writes, so the screen is complete even
                        // if saving fails; a DbException is only printed.
                        merchantViewWeakReference.get().onLoaded();
                        // The merchant is saved before its services; if a save throws, the loop
                        // stops there, and rows already saved stay saved.
                        DbUtils dbUtils = DatabaseManager.getInstance().getDb();
                        try {
                            dbUtils.saveOrUpdate(merchant);
                            // The services are saved only when ObjectUtil.checkObjectList accepts
                            // the merchant's list.
                            if (ObjectUtil.checkObjectList(merchant.getMerchandises())) {
                                for (Service service : merchant.getMerchandises()) {
                                    // Each service gets its merchant's id before saving, so the
                                    // stored rows can be tied back to that merchant; a service
                                    // stored before is replaced, not added again.
                                    service.mid = merchant.merchantId;
                                    dbUtils.saveOrUpdate(service);
                                }
                            }
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    } else {
                        merchantViewWeakReference.get().onLoadFail(merchantResult.message);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (checkRefrence(merchantViewWeakReference)) {
                    // A transport failure passes the RetrofitError's message to the view.
                    merchantViewWeakReference.get().onLoadFail(error.getMessage());
                }
            }
        });
    }

    public void getMerchantServiceDetail(long merchantId) {
        // The view is put into its loading state in onPreExecute, before the task does its work.
        getMerchantFromDB(merchantId, new UITaskCallBack<ReturnMes<Merchant>>() {
            @Override
            public void onPreExecute() {
                if (checkRefrence(serviceDetailViewWeakReference)) {
                    serviceDetailViewWeakReference.get().onLoading();
                }
            }

            @Override
            public void onPostExecute(ReturnMes<Merchant> merchantReturnMes) {
                if (checkRefrence(serviceDetailViewWeakReference)) {
                    String status = merchantReturnMes.status;
                    // Writing the comparison as "OK".equals(status) sends a null status to the
                    // failure branch instead of throwing; success also needs a merchant object
                    // accepted by ObjectUtil.checkObject.
                    if ("OK".equals(status)) {
                        if (ObjectUtil.checkObject(merchantReturnMes.object)) {
                            Merchant merchant = merchantReturnMes.object;
                            serviceDetailViewWeakReference.get().setMerchantServiceRange(merchant.service_range);
                            // Begin and end times are passed through as the merchant stores them,
                            // with no formatting here.
                            serviceDetailViewWeakReference.get().setMerchantServiceTime(merchant.service_beginTime, merchant.service_endTime);
                            serviceDetailViewWeakReference.get().onLoaded();
                        } else {
                            serviceDetailViewWeakReference.get().onLoadFail(merchantReturnMes.errorInfo.errorMsg);
                        }
                    } else {
                        serviceDetailViewWeakReference.get().onLoadFail(merchantReturnMes.errorInfo.errorMsg);
                    }
                }

            }

            @Override
            public void onExecuteError(String errorMsg) {
                if (checkRefrence(serviceDetailViewWeakReference)) {
                    serviceDetailViewWeakReference.get().onLoadFail(errorMsg);
                }
            }
        });
    }

    public void getMerchantLocation(long merchantId) {
        // Same flow as getMerchantServiceDetail, but for the location view.
        getMerchantFromDB(merchantId, new UITaskCallBack<ReturnMes<Merchant>>() {
            @Override
            public void onPreExecute() {
                if (checkRefrence(merchantLocationViewWeakReference)) {
                    merchantLocationViewWeakReference.get().onLoading();
                }
            }

            @Override
            public void onPostExecute(ReturnMes<Merchant> merchantReturnMes) {
                if (checkRefrence(merchantLocationViewWeakReference)) {
                    String status = merchantReturnMes.status;
                    // A status of "OK" with a merchant object fills the view; any other status, or
                    // a missing object, reports errorInfo.errorMsg instead.
                    if ("OK".equals(status)) {
                        if (ObjectUtil.checkObject(merchantReturnMes.object)) {
                            Merchant merchant = merchantReturnMes.object;
                            // Coordinates go to the view as the merchant's stored latitude and
                            // longitude doubles.
                            merchantLocationViewWeakReference.get().setLocation(merchant.latitude, merchant.longitude);
                            merchantLocationViewWeakReference.get().setMerchantAddress(merchant.address);
                            merchantLocationViewWeakReference.get().setMerchantName(merchant.name);
                            merchantLocationViewWeakReference.get().setMerchantPhone(merchant.phone);
                            merchantLocationViewWeakReference.get().onLoaded();
                        } else {
                            merchantLocationViewWeakReference.get().onLoadFail(merchantReturnMes.errorInfo.errorMsg);
                        }
                    } else {
                        merchantLocationViewWeakReference.get().onLoadFail(merchantReturnMes.errorInfo.errorMsg);
                    }
                }

            }

            @Override
            public void onExecuteError(String errorMsg) {
                if (checkRefrence(merchantLocationViewWeakReference)) {
                    merchantLocationViewWeakReference.get().onLoadFail(errorMsg);
                }
            }
        });

    }

    /**
     * Public and takes a raw UITaskCallBack, so the result type is whatever GetMerchantFromDbTask
     * delivers; each call replaces the task stored in getMerchantFormDBTask.
     */
    public void getMerchantFromDB(long merchantId, UITaskCallBack callBack) {
        getMerchantFormDBTask = new GetMerchantFromDbTask(CheYouApplication.getInstance(), merchantId, callBack).excuteProxy((Void[]) null);
    }

    //Activity生命周期

    @Override
    public void onPause() {

    }

    /**
     * Pausing and resuming do no work here, so running tasks carry on until onDestory.
     */
    @Override
    public void onResume() {

    }

    //回收资源
    @Override
    public void onDestory() {
        // Stops the task last stored in each task field, then clears all three view references,
        // including the two this instance never set.
        stopTask(collectMerchantTask);
        stopTask(getMerchantFormDBTask);
        clearRefrence(merchantViewWeakReference);
        clearRefrence(serviceDetailViewWeakReference);
        clearRefrence(merchantLocationViewWeakReference);
    }

}
