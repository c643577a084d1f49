package com.zenviren.cheyoufuwu.ui.mall.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.Merchant;
import com.zenviren.cheyoufuwu.model.imp.Service;
import com.zenviren.cheyoufuwu.ui.common.iinterface.UITaskCallBack;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;
import com.zenviren.common.consts.AppConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GetMerchantFromDbTaskTest {

    private Merchant found;
    private String error;

    @Test
    public void cachedMerchantIsReadBackAndUnknownOneReportsNoData() throws Exception {
        // Cached as GetMerchantsTask caches a page: saveOrUpdate keyed by the server's merchantId.
        Merchant merchant = new Merchant();
        merchant.merchantId = 7;
        merchant.name = "老字号洗车";
        merchant.latitude = 39.908823;
        merchant.hasWIFIService = true;
        merchant.merchandises = Collections.singletonList(new Service());
        DatabaseManager.getInstance().getDb().saveOrUpdate(merchant);
        merchant.name = "新字号洗车";
        DatabaseManager.getInstance().getDb().saveOrUpdate(merchant);

        load(7);
        assertEquals("新字号洗车", found.name);
        assertEquals(39.908823, found.latitude, 0);
        assertTrue(found.hasWIFIService);
        assertNull(found.merchandises);

        // No row: the task returns null with no message, so the base reports its own.
        load(8);
        assertEquals(AppConst.ERROR_MSG_DB_NO_DATA, error);
    }

    private void load(long merchantId) throws Exception {
        found = null;
        error = null;
        new GetMerchantFromDbTask(CheYouApplication.getInstance(), merchantId, new UITaskCallBack<ReturnMes<Merchant>>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(ReturnMes<Merchant> result) {
                found = result.object;
            }

            @Override
            public void onExecuteError(String errorMsg) {
                error = errorMsg;
            }
        }).excuteProxy((Void[]) null);
        TestSupport.waitFor(() -> found != null || error != null);
    }
}
