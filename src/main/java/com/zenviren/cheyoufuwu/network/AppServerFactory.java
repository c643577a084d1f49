/*
 * Keeps one shared registry of the six network operation objects. Callers register each
 * implementation through its setter, then fetch it through the matching getter on the instance
 * that getFactory returns. Nothing is created here, so a getter returns null until its setter has
 * run. A later setter call replaces the earlier object for every caller.
 */
package com.zenviren.cheyoufuwu.network;

import com.zenviren.cheyoufuwu.network.operation.ADOperation;
import com.zenviren.cheyoufuwu.network.operation.CarBusinessOperation;
import com.zenviren.cheyoufuwu.network.operation.FileOperation;
import com.zenviren.cheyoufuwu.network.operation.IntegralExchangeOperation;
import com.zenviren.cheyoufuwu.network.operation.MessageOperation;
import com.zenviren.cheyoufuwu.network.operation.UserOperation;

public class AppServerFactory {

    /**
     * Created on the first getFactory call and never reset afterwards.
     */
    private static AppServerFactory factory;
    private CarBusinessOperation mCarBusinessOperation;
    private UserOperation mUserOperation;
    private ADOperation adOperation;
    private FileOperation fileOperation;
    private MessageOperation messageOperation;
    private IntegralExchangeOperation exchangeOperation;

    private AppServerFactory() {
    }

    /**
     * Synchronized so that two threads calling for the first time cannot both see null and build
     * separate instances. Every later call returns the same object.
     */
    public static synchronized AppServerFactory getFactory() {
        if (factory == null) {
            factory = new AppServerFactory();
        }
        return factory;
    }

    public void setCarBusinessOperation(CarBusinessOperation carBusinessOperation) {
        mCarBusinessOperation = carBusinessOperation;
    }

    public void setUserOperation(UserOperation userOperation) {
        mUserOperation = userOperation;
    }

    public void setAdOperation(ADOperation adOperation) {
        this.adOperation = adOperation;
    }

    public void setIntegralExchangeOperation(IntegralExchangeOperation operation) {
        this.exchangeOperation = operation;
    }

    public void setMessageOpersion(MessageOperation messageOpersion) {
        this.messageOperation = messageOpersion;
    }

    public void setFileOperation(FileOperation operation) {
        this.fileOperation = operation;
    }

    public CarBusinessOperation getCarBusinessOperation() {
        return mCarBusinessOperation;
    }

    public UserOperation getUserOperation() {
        return mUserOperation;
    }

    public IntegralExchangeOperation getIntegralExchangeOperation() {
        return exchangeOperation;
    }

    public ADOperation getAdOperation() {
        return adOperation;
    }

    public FileOperation getFileOperation() {
        return fileOperation;
    }

    public MessageOperation getMessageOperation() {
        return messageOperation;
    }
}
