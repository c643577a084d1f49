/*
 * Runs GetMerchantFromDbTask for merchant id 8, which has no stored row, and checks the error
 * reported through the task callback. The callback ignores its pre- and post-execute hooks and
 * stores only the error message. The test then waits until that message has been set.
 */
package com.zenviren.cheyoufuwu.ui.mall.task;

import static org.junit.Assert.assertEquals;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.common.consts.AppConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetMerchantFromDbTaskTest {

    /**
     * This field is written by onExecuteError and polled by waitFor; it stays null until the task
     * reports an error.
     */
    private String error;

    @Test
    public void unknownMerchantReportsNoData() throws Exception {
        // No row: the task returns null with no message, so the base reports its own.
        new GetMerchantFromDbTask(CheYouApplication.getInstance(), 8, new UITaskCallBack<ReturnMes<Merchant>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(ReturnMes<Merchant> result) {
            }

            @Override
            public void onExecuteError(String errorMsg) {
                error = errorMsg;
            }
        }).excuteProxy((Void[]) null);
        TestSupport.waitFor(() -> error != null);
        // The expected message is AppConst.ERROR_MSG_DB_NO_DATA, not a message from the task
        // itself.
        assertEquals(AppConst.ERROR_MSG_DB_NO_DATA, error);
    }
}
