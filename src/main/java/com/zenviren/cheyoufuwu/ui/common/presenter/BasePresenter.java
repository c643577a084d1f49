/*
 * Shared helpers for presenters that hold their views through WeakReferences and start AsyncTasks.
 * Subclasses guard a view reference through ObjectUtil before touching it. On teardown they clear
 * the reference after a final onLoaded call and cancel stored tasks. The IActivity lifecycle hooks
 * are left to subclasses.
 */
package com.zenviren.cheyoufuwu.ui.common.presenter;

import android.os.AsyncTask;

import com.zenviren.cheyoufuwu.ui.common.iview.ILoadingView;
import com.zenviren.common.interfase.IActivity;
import com.zenviren.common.util.ObjectUtil;

import java.lang.ref.WeakReference;

public abstract class BasePresenter implements IActivity{
    /**
     * remove refrence
     *
     * @param weakReference
     */
    protected void clearRefrence(WeakReference<? extends ILoadingView> weakReference){
        // Two guards, first on the WeakReference itself and then on its referent, both through
        // ObjectUtil.
        if(ObjectUtil.checkObject(weakReference)){
            if(ObjectUtil.checkRefrece(weakReference)){
                // onLoaded comes before clear, because after clear get() returns null and the view
                // could no longer be told that loading ended.
                weakReference.get().onLoaded();
                weakReference.clear();
            }
        }
    }

    /**
     * check the refrence isAvailable
     *
     * @param weakReference
     * @return boolean
     */
    protected boolean checkRefrence(WeakReference weakReference){
        return ObjectUtil.checkObject(weakReference.get()) ? true : false;
    }
    /**
     * stop task
     *
     * @param asyncTask
     */
    protected void stopTask(AsyncTask asyncTask){
        if(ObjectUtil.checkObject(asyncTask)){
            // Passing true lets cancel interrupt a task that is already running.
            asyncTask.cancel(true);
        }
    }
}
