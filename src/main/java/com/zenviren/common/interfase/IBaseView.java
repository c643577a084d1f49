/*
 * Lets a view release its presenter and adapter on request.
 */
package com.zenviren.common.interfase;

public interface IBaseView
{
    /**
     * 释放presenter
     */
    void recyclePresenter();

    /**
     * 释放adapter
     */
    void recycleAdapter();

}
