package com.zenviren.cheyoufuwu.ui.homePage.presenter;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.homePage.iView.IIntegralExchangeView;
import com.zenviren.cheyoufuwu.ui.homePage.task.IntegralExchangeTask;

import java.lang.ref.WeakReference;

/**
 * 积分兑换presenter. The view is held weakly, so a pending exchange does not keep the screen
 * alive.
 */
public class ExchangeIntegralPresenter extends BasePresenter {

    private WeakReference<IIntegralExchangeView> integralExchangeViewWeakReference;

    public ExchangeIntegralPresenter(IIntegralExchangeView integralExchangeView) {
        integralExchangeViewWeakReference = new WeakReference<IIntegralExchangeView>(integralExchangeView);
    }

    /**
     * 用积分兑换goldCount个金币: exchanging, then exchangeSuccess when the server accepts it,
     * else exchangeFail.
     */
    public void exchangeIntegral(int goldCount) {
        new IntegralExchangeTask(CheYouApplication.getInstance(), goldCount, new UITaskCallBack<ReturnMes>() {
            @Override
            public void onPreExecute() {
                if (checkRefrence(integralExchangeViewWeakReference)) {
                    integralExchangeViewWeakReference.get().exchanging();
                }
            }

            @Override
            public void onPostExecute(ReturnMes result) {
                if (checkRefrence(integralExchangeViewWeakReference)) {
                    integralExchangeViewWeakReference.get().exchangeSuccess();
                }
            }

            @Override
            public void onExecuteError(String errorMsg) {
                if (checkRefrence(integralExchangeViewWeakReference)) {
                    integralExchangeViewWeakReference.get().exchangeFail();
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

    /**
     * The view is not an ILoadingView, so clearRefrence does not take it: the reference is cleared
     * here.
     */
    @Override
    public void onDestory() {
        integralExchangeViewWeakReference.clear();
    }
}
