/*
 * Thin wrappers over the message endpoints: fetching a page, clearing all messages and marking all
 * as read. Each action comes in two forms. One hands a BaseCallBack to the Retrofit interface and
 * returns nothing; the other returns the server's result directly.
 */
package com.zenviren.cheyoufuwu.network.operation;

import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.entity.MessageList;
import com.zenviren.cheyoufuwu.network.iOperation.IMessageOperation;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;

public class MessageOperation extends BaseOperation {

    private IMessageOperation getOperation() {
        return getAdapter().create(IMessageOperation.class);
    }

    public void getMessage(int index, int limit, BaseCallBack<MessageList> callBack) {
        getOperation().getMessage(index, limit, callBack);
    }

    /**
     * index and limit are passed on unchanged and in the same order.
     */
    public MessageList getMessage(int index, int limit) {
        return getOperation().getMessage(index, limit);
    }

    public void clearMessage(BaseCallBack<BaseResult> callBack) {
        getOperation().clearMessage(callBack);
    }

    public BaseResult clearMessage() {
        return getOperation().clearMessage();
    }

    public void allMessageReaded(BaseCallBack<BaseResult> callBack) {
        getOperation().allReaded(callBack);
    }

    public BaseResult allMessageReaded() {
        return getOperation().allReaded();
    }

}
