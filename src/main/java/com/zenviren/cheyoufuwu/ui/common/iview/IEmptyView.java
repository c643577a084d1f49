package com.zenviren.cheyoufuwu.ui.common.iview;

/**
 * @Description "当数据为空时调用的接口"
 *
 */
public interface IEmptyView extends ILoadingView{
    /**
     * loading data amount is empty, this method will be callback
     */
    void emptyData();

    /**
     * loading data success method callback
     */
    void loadDataSuccess();

    /**
     * loading more data but data already empty.
     */
    void onNoMoreData();
}
