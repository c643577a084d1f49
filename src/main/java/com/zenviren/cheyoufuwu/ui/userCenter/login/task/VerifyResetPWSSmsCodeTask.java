/*
 * Sends a phone number and code to forgetPasswordSmsVerify on the user operation from
 * AppServerFactory and forwards the untyped ReturnMes reply to the UI callback.
 * fromNetWorkDataSuccess branches on status, and failures go through fromNetWorkDataError to
 * onExecuteError. getDataFromDB returns null and the database callbacks are empty.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.login.task;

import android.content.Context;

import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.cheyoufuwu.ui.common.task.BaseUITask;

public class VerifyResetPWSSmsCodeTask extends BaseUITask<Void, Void, ReturnMes> {
    private final String phone;
    private final String code;

    public VerifyResetPWSSmsCodeTask(Context ctx, String phone, String code, UITaskCallBack<ReturnMes> uiTaskCallBack) {
        super(ctx, uiTaskCallBack, false);
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected void fromDBDataSuccess(ReturnMes returnMes) {

    }

    @Override
    protected void fromNetWorkDataSuccess(ReturnMes returnMes) {
        // Only the status is checked here. A non-OK reply must carry errorInfo, whose errorMsg
        // reaches the caller through onExecuteError.
        if (returnMes.status.equals("OK")) {
            mTaskCallBack.onPostExecute(returnMes);
        } else {
            String message = returnMes.errorInfo.errorMsg;
            fromNetWorkDataError(message);
        }
    }

    @Override
    protected void fromDBDataError(String message) {

    }

    @Override
    protected void fromNetWorkDataError(String message) {
        mTaskCallBack.onExecuteError(message);
    }

    @Override
    protected ReturnMes getDataFromNetwork() throws Exception {
        return AppServerFactory.getFactory().getUserOperation().forgetPasswordSmsVerify(phone, code);
    }

    @Override
    protected ReturnMes getDataFromDB() throws Exception {
        return null;
    }
}
