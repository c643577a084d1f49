/*
 * Loads a page of the user's orders in the background and routes the result. A non-empty list is
 * posted on the shared bus as one of three event types, chosen by state. Loading, empty and
 * failure outcomes go straight to the view. The view is held only through a weak reference, and
 * each callback checks it with checkRefrence before using it. The constructor registers the
 * presenter on the bus, so onDestory must be called to stop the task and unregister.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.presenter;

import android.os.AsyncTask;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.iinterface.IOrder;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnOrderComsumptedListDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnOrderListDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnOrderNotComsumptedListDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IUserAllOrderRecordView;
import com.zenviren.cheyoufuwu.ui.userCenter.task.GetOrderListTask;
import com.zenviren.common.util.BusProvider;

import java.lang.ref.WeakReference;
import java.util.List;

public class UserOrderRecordPresenter extends BasePresenter{
	/**
	 * Weak, so the presenter does not keep the view from being collected; onDestory clears it.
	 */
	private WeakReference<IUserAllOrderRecordView> orderRecordViewWeakReference;
	/**
	 * Holds only the latest task: each call replaces it, so onDestory stops only the most recent
	 * one.
	 */
	private AsyncTask getOrderListTask;
	public UserOrderRecordPresenter(IUserAllOrderRecordView orderRecordView){
		this.orderRecordViewWeakReference = new WeakReference<IUserAllOrderRecordView>(orderRecordView);
		BusProvider.getInstance().register(this);
	}
	
	/**
	 * isRefresh and state are final because the anonymous callback reads them after this method
	 * returns; start and orderType go straight into the task, with a fixed 20 passed beside start.
	 */
	public void getUserOrderRecordList(final boolean isRefresh,int start,int orderType,final int state){
		getOrderListTask = new GetOrderListTask(CheYouApplication.getInstance(), 
				20, start, 
				orderType, state, new UITaskCallBack<ReturnMes<List<IOrder>>>() {
					@Override
					public void onPreExecute() {
						if(checkRefrence(orderRecordViewWeakReference)){
							orderRecordViewWeakReference.get().onLoading();
						}
					}
					
					@Override
					public void onPostExecute(ReturnMes<List<IOrder>> listReturnMes) {
						if(checkRefrence(orderRecordViewWeakReference)){
							List<IOrder> orders = listReturnMes.object;
							// A null or empty list posts no event and calls only emptyData, so
							// onLoaded is not reached on that path.
							if(null!=orders&&!orders.isEmpty()){
								// Example: state 1 with three orders posts
								// OnOrderComsumptedListDataChangeEvent carrying isRefresh and
								// those three orders; a state outside 0 to 2 posts nothing, yet
								// success is still reported below.
								switch (state) {
								case 0:{//全部
									BusProvider.getInstance().post(new OnOrderListDataChangeEvent(isRefresh,orders));
									break;
								}
								case 1:{//已消费
									BusProvider.getInstance().post(new OnOrderComsumptedListDataChangeEvent(isRefresh,orders));
									break;
								}
								case 2:{//未消费
									BusProvider.getInstance().post(new OnOrderNotComsumptedListDataChangeEvent(isRefresh,orders));
									break;
								}
								default:
									break;
								}
								orderRecordViewWeakReference.get().loadDataSuccess();
								orderRecordViewWeakReference.get().onLoaded();
							}else{
								orderRecordViewWeakReference.get().emptyData();
							}
						}
					}
					
					@Override
					public void onExecuteError(String errorMes) {
						if(checkRefrence(orderRecordViewWeakReference)){
							orderRecordViewWeakReference.get().onLoadFail(errorMes);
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
		// The task is stopped, the view reference cleared, and the bus registration made in the
		// constructor undone, so the bus stops delivering events to this presenter.
		stopTask(getOrderListTask);
		clearRefrence(orderRecordViewWeakReference);
		BusProvider.getInstance().unregister(this);
	}
}
