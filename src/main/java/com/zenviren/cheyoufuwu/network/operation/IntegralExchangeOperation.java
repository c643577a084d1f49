/*
 * Sends a gold-count exchange request and reports only success or failure.
 */
package com.zenviren.cheyoufuwu.network.operation;

import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.iOperation.IIntegralOperation;
import com.zenviren.cheyoufuwu.ui.common.model.ReturnMes;

public class IntegralExchangeOperation extends BaseOperation {

    private IIntegralOperation getOperation() {
        return getAdapter().create(IIntegralOperation.class);
    }

    /**
     * Returns a raw ReturnMes with no object: status OK on success, otherwise ERROR with the
     * server's code and message. The response must not be null.
     */
    public ReturnMes exchangeIntegral(int goldCount) {
        BaseResult result = getOperation().exchangeIntegral(goldCount);
        ReturnMes returnMes = new ReturnMes();
        if (result.success) {
            returnMes.status = "OK";
        } else {
            getErrorReturnMes(returnMes, result);
        }
        return returnMes;
    }

}
