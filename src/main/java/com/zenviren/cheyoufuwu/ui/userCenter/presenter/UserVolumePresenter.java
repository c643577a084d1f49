/*
 * Serves three different views of the user's volumes. Each constructor fills only its own weak
 * view reference and registers on the shared bus. getComsumptVolume loads a page of volumes in the
 * background and posts a non-empty list as a list-change event. getComsumptVolumeFromDB loads one
 * volume by id and pushes its fields into the detail view, while getCouponVolume reports empty
 * data at once without loading anything. The async callbacks check their reference with
 * checkRefrence before touching the view, and onDestory stops both tasks, clears all three
 * references and unregisters from the bus.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.presenter;

import android.os.AsyncTask;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.imp.ComsuptVolume;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnComsuptVolumeListDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IComsumptVolumeDetailView;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IComsumptVolumeView;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.ICouponVolumeView;
import com.zenviren.cheyoufuwu.ui.userCenter.task.GetComsumptVolumeFromDBTask;
import com.zenviren.cheyoufuwu.ui.userCenter.task.GetComsumptVolumeListTask;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.ObjectUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class UserVolumePresenter extends BasePresenter{
	/**
	 * Only the reference matching the constructor that ran is set; the other two stay null, so
	 * each method suits only one view type.
	 */
	private WeakReference<IComsumptVolumeView> comsumptVolumeViewWeakReference;
	private WeakReference<IComsumptVolumeDetailView> comsumptVolumeDetailViewWeakReference;
	private WeakReference<ICouponVolumeView> exchangeVolumeViewWeakReference;
	
	/**
	 * Each task field keeps only the latest task of its kind, for onDestory to stop.
	 */
	private AsyncTask getComsuptVolumeTask;
	private AsyncTask getComsuptVolumeFromDBTask;
	
	public UserVolumePresenter(IComsumptVolumeView comsumptVolumeView){
		this.comsumptVolumeViewWeakReference = new WeakReference<IComsumptVolumeView>(comsumptVolumeView);
		BusProvider.getInstance().register(this);
	}
	
	public UserVolumePresenter(IComsumptVolumeDetailView comsumptVolumeDetailView){
		this.comsumptVolumeDetailViewWeakReference = new WeakReference<IComsumptVolumeDetailView>(comsumptVolumeDetailView);
		BusProvider.getInstance().register(this);
	}
	
	public UserVolumePresenter(ICouponVolumeView exchangeVolumeView){
		this.exchangeVolumeViewWeakReference = new WeakReference<ICouponVolumeView>(exchangeVolumeView);
		BusProvider.getInstance().register(this);
	}
	
	/**
	 * Same shape as the order list: a fixed 20 is passed beside start, and isRefresh is final so
	 * the callback can forward it in the event.
	 */
	public void getComsumptVolume(final boolean isRefresh,int start){
		getComsuptVolumeTask = new GetComsumptVolumeListTask(CheYouApplication.getInstance(),
				20, start, new UITaskCallBack<ReturnMes<List<ComsuptVolume>>>() {
					@Override
					public void onPreExecute() {
						if(checkRefrence(comsumptVolumeViewWeakReference)){
							comsumptVolumeViewWeakReference.get().onLoading();
						}
					}
					@Override
					public void onPostExecute(ReturnMes<List<ComsuptVolume>> listReturnMes) {
						if(checkRefrence(comsumptVolumeViewWeakReference)){
							List<ComsuptVolume> comsuptVolumes = listReturnMes.object;
							// Null or empty: only emptyData is called and no event is posted.
							// Non-empty: the event is posted, then onLoaded is called before
							// loadDataSuccess.
							if(null!=comsuptVolumes&&!comsuptVolumes.isEmpty()){
								BusProvider.getInstance().post(new OnComsuptVolumeListDataChangeEvent(isRefresh, comsuptVolumes));
								comsumptVolumeViewWeakReference.get().onLoaded();
								comsumptVolumeViewWeakReference.get().loadDataSuccess();
							}else{
								comsumptVolumeViewWeakReference.get().emptyData();
							}
						}
					}
					
					@Override
					public void onExecuteError(String errorMes) {
						if(checkRefrence(comsumptVolumeViewWeakReference)){
							comsumptVolumeViewWeakReference.get().onLoadFail(errorMes);
						}
					}
				}).excuteProxy((Void[]) null);
	}
	
	/**
	 * volumeId is the only query input, and the result is a single volume rather than a list.
	 */
	public void getComsumptVolumeFromDB(final long volumeId){
		getComsuptVolumeFromDBTask = new GetComsumptVolumeFromDBTask(CheYouApplication.getInstance(), volumeId, new UITaskCallBack<ReturnMes<ComsuptVolume>>() {
			@Override
			public void onPreExecute() {
				if(checkRefrence(comsumptVolumeDetailViewWeakReference)){
					comsumptVolumeDetailViewWeakReference.get().onLoading();
				}
			}
			
			@Override
			public void onPostExecute(ReturnMes<ComsuptVolume> volumeReturnMes) {
				if(checkRefrence(comsumptVolumeDetailViewWeakReference)){
					ComsuptVolume comsuptVolume = volumeReturnMes.object;
					// When ObjectUtil.checkObject accepts the volume, each field goes to its own
					// setter, with beginTime and endTime passed together, and onLoaded ends the
					// load. Otherwise the failure text is taken from the response's errorInfo, not
					// from onExecuteError.
					if(ObjectUtil.checkObject(comsuptVolume)){
						comsumptVolumeDetailViewWeakReference.get().setMerchantName(comsuptVolume.merchantName);
						comsumptVolumeDetailViewWeakReference.get().setServiceName(comsuptVolume.comsuptName);
						comsumptVolumeDetailViewWeakReference.get().setAvalidTime(comsuptVolume.beginTime, comsuptVolume.endTime);
						comsumptVolumeDetailViewWeakReference.get().setVolumeCode(comsuptVolume.volumeCode);
						comsumptVolumeDetailViewWeakReference.get().setQr_code(comsuptVolume.qrCodeImageUrl);
						comsumptVolumeDetailViewWeakReference.get().onLoaded();
					}else{
						comsumptVolumeDetailViewWeakReference.get().onLoadFail(volumeReturnMes.errorInfo.errorMsg);
					}
				}
			}
			
			@Override
			public void onExecuteError(String errorMes) {
				if(checkRefrence(comsumptVolumeDetailViewWeakReference)){
					comsumptVolumeDetailViewWeakReference.get().onLoadFail(errorMes);
				}
			}
		}).excuteProxy((Void[]) null);
	}
	
	/**
	 * Reads the coupon view reference without checkRefrence, so it needs the ICouponVolumeView
	 * constructor; isRefresh and start are unused and no task is started.
	 */
	public void getCouponVolume(boolean isRefresh,int start){
		exchangeVolumeViewWeakReference.get().emptyData();
	}
	
	@Override
	public void onPause() {
	}
	
	@Override
	public void onResume() {
	}
	
	@Override
	public void onDestory() {
		// Both task fields and all three references are passed on whichever constructor ran, and
		// unregister undoes the register call made in that constructor.
		stopTask(getComsuptVolumeTask);
		stopTask(getComsuptVolumeFromDBTask);
		clearRefrence(comsumptVolumeViewWeakReference);
		clearRefrence(comsumptVolumeDetailViewWeakReference);
		clearRefrence(exchangeVolumeViewWeakReference);
		BusProvider.getInstance().unregister(this);
	}
}
