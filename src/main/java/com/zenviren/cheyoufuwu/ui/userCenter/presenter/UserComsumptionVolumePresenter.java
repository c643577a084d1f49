/*
 * Drives the consumption-volume screen through one weakly held view, registering on the event bus
 * at construction and leaving it in onDestory.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.presenter;

import com.zenviren.cheyoufuwu.ui.userCenter.iView.IUserComsumptionVolumeView;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.BusProvider;

import java.lang.ref.WeakReference;

public class UserComsumptionVolumePresenter implements IActivity {

    private WeakReference<IUserComsumptionVolumeView> volumeViewWeakReference;

    public UserComsumptionVolumePresenter(IUserComsumptionVolumeView volumeView) {

        volumeViewWeakReference = new WeakReference<IUserComsumptionVolumeView>(volumeView);
        BusProvider.getInstance().register(this);
    }

    public void getComsumptionVolume() {

        // Reports emptyData to the view on every call, with no lookup and no check that the view
        // still exists.
        volumeViewWeakReference.get().emptyData();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestory() {
        // The reference is released before unregistering; after this the field is null, so
        // getComsumptionVolume must not be called once onDestory has run.
        volumeViewWeakReference.clear();
        volumeViewWeakReference = null;
        BusProvider.getInstance().unregister(this);
    }

}
