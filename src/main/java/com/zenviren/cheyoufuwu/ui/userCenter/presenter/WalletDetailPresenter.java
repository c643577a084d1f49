/*
 * Loads paged integral or gold operation histories for a wallet detail screen and reports the
 * outcome to one weakly held view. Each constructor fills only one of the two view references and
 * leaves the other null, and both register the presenter on the shared bus. A fetch starts a
 * background task for 20 records from the given index. On success the records go out as a bus
 * event carrying the refresh flag, and the view receives status calls. onDestory stops both tasks,
 * drops the views and unregisters from the bus.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.presenter;

import android.os.AsyncTask;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.iinterface.IGoldOperationDetail;
import com.zenviren.cheyoufuwu.model.iinterface.IIntegralOperationDetail;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnGoldDetailListDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnIntegralListDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IGoldDetailView;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IIntegralDetailView;
import com.zenviren.cheyoufuwu.ui.userCenter.task.GetGoldOperationTask;
import com.zenviren.cheyoufuwu.ui.userCenter.task.GetIntegralOperationTask;
import com.zenviren.common.util.BusProvider;

import java.lang.ref.WeakReference;
import java.util.List;

public class WalletDetailPresenter extends BasePresenter{

    /**
     * Weak references let the view be collected while a task is still running; each callback
     * re-checks the reference through checkRefrence before calling get().
     */
    private WeakReference<IIntegralDetailView> integralDetailViewWeakReference;
    private WeakReference<IGoldDetailView> goldDetailViewWeakReference;
    /**
     * Latest task handles are kept so onDestory can stop them; a new request overwrites the handle
     * without stopping the earlier task.
     */
    private AsyncTask  integralOperationTask;
    private AsyncTask goldOperationTask;
    public WalletDetailPresenter(IIntegralDetailView integralDetailView){
        integralDetailViewWeakReference=new WeakReference<IIntegralDetailView>(integralDetailView);
        // Registration is undone only in onDestory.
        BusProvider.getInstance().register(this);
    }

    public WalletDetailPresenter(IGoldDetailView goldDetailView){
        goldDetailViewWeakReference=new WeakReference<IGoldDetailView>(goldDetailView);
        BusProvider.getInstance().register(this);
    }

    /**
     * isRefresh travels in the posted event, and on an empty result it chooses emptyData for a
     * refresh or onNoMoreData for a later page; index is handed to the task as the paging
     * position.
     */
    public void getIntegralDetailList(final boolean isRefresh,int index){
        integralOperationTask = new GetIntegralOperationTask(CheYouApplication.getInstance(), 20, index, new UITaskCallBack<ReturnMes<List<IIntegralOperationDetail>>>() {
            @Override
            public void onPreExecute() {
                if(checkRefrence(integralDetailViewWeakReference)){
                    integralDetailViewWeakReference.get().onLoading();
                }
            }

            @Override
            public void onPostExecute(ReturnMes<List<IIntegralOperationDetail>> listReturnMes) {
                if(checkRefrence(integralDetailViewWeakReference)){
                    List<IIntegralOperationDetail> integralOperationDetails=listReturnMes.object;
                    // GetIntegralOperationTask turns an empty or null list into onExecuteError
                    // with its no-more-data text, so on that path this branch only sees a
                    // non-empty list and the user gets onLoadFail instead.
                    if(integralOperationDetails.isEmpty()){
                        if(isRefresh){
                            integralDetailViewWeakReference.get().emptyData();
                        }else{
                            integralDetailViewWeakReference.get().onNoMoreData();
                        }
                    }else {
                        // The records leave through the bus rather than through a view method;
                        // loadDataSuccess and onLoaded follow the post.
                        BusProvider.getInstance().post(new OnIntegralListDataChangeEvent(isRefresh, integralOperationDetails));
                        integralDetailViewWeakReference.get().loadDataSuccess();
                        integralDetailViewWeakReference.get().onLoaded();
                    }
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {
                if(checkRefrence(integralDetailViewWeakReference)){
                    integralDetailViewWeakReference.get().onLoadFail(errorMsg);
                }
            }
        }).excuteProxy((Void[]) null);
    }

    public void getGoldDetailList(final boolean isRefresh,int index){
        goldOperationTask=new GetGoldOperationTask(CheYouApplication.getInstance(), 20, index, new UITaskCallBack<ReturnMes<List<IGoldOperationDetail>>>() {
            @Override
            public void onPreExecute() {
                if(checkRefrence(goldDetailViewWeakReference)){
                    goldDetailViewWeakReference.get().onLoading();
                }
            }

            @Override
            public void onPostExecute(ReturnMes<List<IGoldOperationDetail>> listReturnMes) {
                if(checkRefrence(goldDetailViewWeakReference)){
                    List<IGoldOperationDetail> goldOperationDetails=listReturnMes.object;
                    // Unlike the integral branch, null is treated like empty and both end in
                    // emptyData whatever isRefresh is, so an empty later page shows the empty
                    // state, not a no-more-data state.
                    if(goldOperationDetails!=null&&!goldOperationDetails.isEmpty()){
                        BusProvider.getInstance().post(new OnGoldDetailListDataChangeEvent(isRefresh,goldOperationDetails));
                        goldDetailViewWeakReference.get().loadDataSuccess();
                        goldDetailViewWeakReference.get().onLoaded();
                    }else{
                        goldDetailViewWeakReference.get().emptyData();
                    }
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {
                if(checkRefrence(goldDetailViewWeakReference)){
                    goldDetailViewWeakReference.get().onLoadFail(errorMsg);
                }
            }
        }).excuteProxy((Void[]) null);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
            // Both tasks are stopped whichever constructor was used, so either handle may still be
            // null here; the view references are cleared and the bus registration removed after
            // the tasks are stopped.
            stopTask(goldOperationTask);
            stopTask(integralOperationTask);
            clearRefrence(integralDetailViewWeakReference);
            clearRefrence(goldDetailViewWeakReference);
            BusProvider.getInstance().unregister(this);
    }
}
