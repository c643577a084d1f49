/*
 * Serves three collection screens (volumes, articles, merchants) from one class: each constructor
 * fills only the weak reference for the view type it receives and registers the instance on the
 * shared event bus, leaving the other two references null. List data reaches the screens as bus
 * events, OnMerchantCollectionListDataChangeEvent and OnArticleCollectionListDataChangeEvent,
 * while empty and success states go straight to the referenced view. A caller has to use the list
 * method that matches the constructor it chose, because each list method dereferences only its own
 * view reference. onDestory unregisters from the bus and drops whichever reference was set.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.presenter;

import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.iinterface.IAutoSense;
import com.zenviren.cheyoufuwu.model.iinterface.IMerchant;
import com.zenviren.cheyoufuwu.model.imp.AutoSense;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnArticleCollectionListDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.userCenter.event.OnMerchantCollectionListDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IArticleCollectionView;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IMerchantCollectionView;
import com.zenviren.cheyoufuwu.ui.userCenter.iView.IVolumeCollectionView;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CollectionPresenter implements IActivity{

	/**
	 * Views are held weakly so a presenter that outlives its screen does not keep the screen
	 * alive; get() can return null once the view has been collected.
	 */
	private WeakReference<IVolumeCollectionView> volumeCollectionViewWeakReference;
	private WeakReference<IArticleCollectionView> articleCollectionViewWeakReference;
	private WeakReference<IMerchantCollectionView> merchantCollectionViewWeakReference;



	public CollectionPresenter(IVolumeCollectionView volumeCollectionView){

		volumeCollectionViewWeakReference = new WeakReference<IVolumeCollectionView>(volumeCollectionView);
		// Each constructor registers on the bus, and only onDestory unregisters, so every instance
		// must reach onDestory to leave the bus.
		BusProvider.getInstance().register(this);
	}


	public CollectionPresenter(IArticleCollectionView articleCollectionView) {
		articleCollectionViewWeakReference = new WeakReference<IArticleCollectionView>(articleCollectionView);
		BusProvider.getInstance().register(this);
	}


	public CollectionPresenter(IMerchantCollectionView merchantCollectionView) {

		merchantCollectionViewWeakReference = new WeakReference<IMerchantCollectionView>(merchantCollectionView);
		BusProvider.getInstance().register(this);
	}

	/**
	 * Results go out as a bus event rather than a return value. The merchants are the cached rows
	 * that CollectMerchantTask marked as collected; with none the view gets emptyData.
	 */
	public void getMerchantCollectionList(boolean isRefresh,int page){
		List<IMerchant> merchantList = new ArrayList<IMerchant>();
		try {
			// Selector and WhereBuilder build a single query over the cached Merchant table
			// equivalent to WHERE isCollected = true, returning every matching row.
			List<Merchant> collected = DatabaseManager.getInstance().getDb().findAll(Selector.from(Merchant.class)
					.where(WhereBuilder.b().expr("isCollected", "=", true)));
			merchantList.addAll(collected);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (merchantList.isEmpty()) {
			merchantCollectionViewWeakReference.get().emptyData();
		} else {
			// The event carries true as its refresh flag whatever isRefresh was passed in.
			BusProvider.getInstance().post(new OnMerchantCollectionListDataChangeEvent(true, merchantList));
		}
	}

	public void getArticleCollectionList(boolean isRefresh,int page){

		// The list is built from six identical fixed entries, each stamped with the current time,
		// rather than read from storage.
		List<IAutoSense> autoSenses = new ArrayList<IAutoSense>();

		//Testing
		autoSenses.add(new AutoSense("连油液啥时候换都不懂，去做“大保健”可就被坑惨了","http://i3.dpfile.com/pc/b486cc8fd6910bf1f7a0ac8bf60fda68(278x200)/thumb.jpg", "保养知识",System.currentTimeMillis()));
		autoSenses.add(new AutoSense("连油液啥时候换都不懂，去做“大保健”可就被坑惨了","http://i3.dpfile.com/pc/b486cc8fd6910bf1f7a0ac8bf60fda68(278x200)/thumb.jpg", "保养知识",System.currentTimeMillis()));
		autoSenses.add(new AutoSense("连油液啥时候换都不懂，去做“大保健”可就被坑惨了","http://i3.dpfile.com/pc/b486cc8fd6910bf1f7a0ac8bf60fda68(278x200)/thumb.jpg", "保养知识",System.currentTimeMillis()));
		autoSenses.add(new AutoSense("连油液啥时候换都不懂，去做“大保健”可就被坑惨了","http://i3.dpfile.com/pc/b486cc8fd6910bf1f7a0ac8bf60fda68(278x200)/thumb.jpg", "保养知识",System.currentTimeMillis()));
		autoSenses.add(new AutoSense("连油液啥时候换都不懂，去做“大保健”可就被坑惨了","http://i3.dpfile.com/pc/b486cc8fd6910bf1f7a0ac8bf60fda68(278x200)/thumb.jpg", "保养知识",System.currentTimeMillis()));
		autoSenses.add(new AutoSense("连油液啥时候换都不懂，去做“大保健”可就被坑惨了","http://i3.dpfile.com/pc/b486cc8fd6910bf1f7a0ac8bf60fda68(278x200)/thumb.jpg", "保养知识",System.currentTimeMillis()));

		// The data is posted on the bus first and the view is told of success afterwards;
		// emptyData is never sent here because the list always has six entries.
		BusProvider.getInstance().post(new OnArticleCollectionListDataChangeEvent(isRefresh,autoSenses));

		articleCollectionViewWeakReference.get().loadDataSuccess();
	}

	public void getVolumeCollectionList(boolean isRefresh,int page){
	}




	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onDestory() {
		// Unregistering first stops bus events from reaching a presenter whose views are being
		// released.
		BusProvider.getInstance().unregister(this);
		// Only the reference set by the chosen constructor is non-null, so the null checks let one
		// teardown serve all three kinds of presenter.
		if(volumeCollectionViewWeakReference!=null){
			volumeCollectionViewWeakReference.clear();;
			volumeCollectionViewWeakReference = null;
		}
		if(articleCollectionViewWeakReference!=null){
			articleCollectionViewWeakReference.clear();;
			articleCollectionViewWeakReference = null;
		}
		if(merchantCollectionViewWeakReference!=null){
			merchantCollectionViewWeakReference.clear();;
			merchantCollectionViewWeakReference = null;
		}
	}

}
