/*
 * Loads one page of the current user's packages through GetUserPackageListTask and relays the
 * outcome to a weakly held IPackageView. The task reports through a UITaskCallBack: onPreExecute
 * shows loading, onPostExecute either posts OnPackageListChangeEvent with the list and marks the
 * view loaded and successful or shows emptyData, and onExecuteError passes the error text on. Each
 * callback first runs checkRefrence so nothing touches a view that is gone. onDestory stops the
 * running task, clears the view reference and leaves the bus.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.presenter;

import android.os.AsyncTask;

import com.zenviren.UserManager;
import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.iinterface.IPackage;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnPackageListChangeEvent;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IPackageView;
import com.zenviren.cheyoufuwu.ui.userCenter.task.GetUserPackageListTask;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.ObjectUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class PackagePresenter extends BasePresenter{

	private WeakReference<IPackageView> packageViewWeakReference;
	/**
	 * Holds the most recently started task so onDestory can stop it.
	 */
	private AsyncTask getPackageListTask;
	public PackagePresenter(IPackageView packageView) {
		super();
		packageViewWeakReference=new WeakReference<IPackageView>(packageView);
		BusProvider.getInstance().register(this);
	}
	
	public void getPackageList(final boolean isRefresh,int page){
		// Needs a logged-in user, since the uid is read from UserManager's current user; the page
		// size passed to the task is fixed at 20.
		long uid = UserManager.getInstance().getUser().userid;
		getPackageListTask=new GetUserPackageListTask(CheYouApplication.getInstance(),uid,20,page,new UITaskCallBack<ReturnMes<List<IPackage>>>(){

			@Override
			public void onPreExecute() {
				if(checkRefrence(packageViewWeakReference)){
					packageViewWeakReference.get().onLoading();
				}
				
			}

			@Override
			public void onPostExecute(ReturnMes<List<IPackage>> result) {
				if(checkRefrence(packageViewWeakReference)){
					List<IPackage> packageList=result.object;
					// checkObjectList decides between the data path and emptyData; the posted
					// event carries the caller's isRefresh flag unchanged.
					if(ObjectUtil.checkObjectList(packageList)){
						BusProvider.getInstance().post(new OnPackageListChangeEvent(isRefresh,packageList));
						packageViewWeakReference.get().onLoaded();
						packageViewWeakReference.get().loadDataSuccess();
					}else{
						packageViewWeakReference.get().emptyData();
					}
					
				}
				
			}

			@Override
			public void onExecuteError(String error) {
				if(checkRefrence(packageViewWeakReference)){
					packageViewWeakReference.get().onLoadFail(error);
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
		stopTask(getPackageListTask);
		clearRefrence(packageViewWeakReference);
		BusProvider.getInstance().unregister(this);
	}

}
