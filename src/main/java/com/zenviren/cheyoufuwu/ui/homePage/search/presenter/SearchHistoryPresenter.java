/*
 * Loads, saves and clears stored search keywords for a view held through a weak reference.
 * getSearchHistory runs a GetSearchHistoryFromDbTask and posts a list that passes the list check
 * on the event bus as OnSearchHistoryDataChangeEvent, rather than handing it to the view, then
 * calls onLoaded. saveHistory and cleanHistory write to the database on the calling thread. The
 * constructor registers on the bus, so each instance must be ended with onDestory.
 */
package com.zenviren.cheyoufuwu.ui.homePage.search.presenter;

import android.os.AsyncTask;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.SearchHistory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.homePage.search.event.OnSearchHistoryDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.homePage.search.iView.ISearchHistoryView;
import com.zenviren.cheyoufuwu.ui.homePage.search.task.GetSearchHistoryFromDbTask;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.exception.DbException;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchHistoryPresenter extends BasePresenter {
    /**
     * Weak, so this presenter alone does not keep the view from being collected; each view call
     * below first passes checkRefrence.
     */
    private WeakReference<ISearchHistoryView> historyViewWeakReference;
    /**
     * Kept so onDestory can stop the load; each getSearchHistory call replaces it.
     */
    private AsyncTask getSearchHistoryTask;

    public SearchHistoryPresenter(ISearchHistoryView view) {
        historyViewWeakReference = new WeakReference<ISearchHistoryView>(view);
        BusProvider.getInstance().register(this);
    }

    public void getSearchHistory() {
        // The callback maps task stages to the view: onPreExecute to onLoading, a result to a bus
        // post plus onLoaded, and error text to onLoadFail.
        getSearchHistoryTask = new GetSearchHistoryFromDbTask(CheYouApplication.getInstance(), new UITaskCallBack<ReturnMes<List<SearchHistory>>>() {
            @Override
            public void onPreExecute() {
                if (checkRefrence(historyViewWeakReference)) {
                    historyViewWeakReference.get().onLoading();
                }
            }

            @Override
            public void onPostExecute(ReturnMes<List<SearchHistory>> mes) {
                if (checkRefrence(historyViewWeakReference)) {
                    // A message failing this check leads to no view call here, so the view stays
                    // in whatever state onLoading left.
                    if (ObjectUtil.checkObject(mes)) {
                        if (ObjectUtil.checkObjectList(mes.object)) {
                            BusProvider.getInstance().post(new OnSearchHistoryDataChangeEvent(mes.object));
                            historyViewWeakReference.get().onLoaded();
                        } else {
                            historyViewWeakReference.get().emptyData();
                        }
                    }
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {
                if (checkRefrence(historyViewWeakReference)) {
                    historyViewWeakReference.get().onLoadFail(errorMsg);
                }
            }
        }).excuteProxy((Void[]) null);
    }

    /**
     * The time in milliseconds is what GetSearchHistoryFromDbTask sorts on. A DbException is only
     * printed, so the caller cannot tell that the save failed.
     */
    public void saveHistory(String keyWord){
        try {
            SearchHistory searchHistory=new SearchHistory();
            searchHistory.setKeyWord(keyWord);
            searchHistory.setTimeStamp(System.currentTimeMillis());
            DatabaseManager.getInstance().getDb().saveOrUpdate(searchHistory);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        // Stops the load, drops the view reference and unregisters from the bus, which undoes the
        // constructor's registration.
        stopTask(getSearchHistoryTask);
        clearRefrence(historyViewWeakReference);
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Deletes every SearchHistory row on the calling thread. When the view check fails, nothing is
     * deleted, and no bus event is posted either way.
     */
    public void cleanHistory() {
        if (checkRefrence(historyViewWeakReference)) {
            try {
                DatabaseManager.getInstance().getDb().deleteAll(SearchHistory.class);
                historyViewWeakReference.get().onHistoryCleanSuccess();
            } catch (DbException e) {
                historyViewWeakReference.get().onHistoryCleanFail(e.getMessage());
            }
        }
    }
}
