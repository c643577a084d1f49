/*
 * Abstract Retrofit Callback that adds nothing, leaving success and failure to subclasses.
 */
package com.zenviren.cheyoufuwu.ui.common.iinterface;

import retrofit.Callback;

public abstract  class BaseCallBack<T> implements Callback<T>{

}
