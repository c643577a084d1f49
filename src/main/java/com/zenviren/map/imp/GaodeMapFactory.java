/*
 * Singleton factory that caches one GaodeMap. getInstance fetches it on the first call, and
 * release frees it and clears the cache, so the next call asks GaodeMap.getInstance again.
 */
package com.zenviren.map.imp;

import android.content.Context;

import com.zenviren.map.iinterface.IMap;
import com.zenviren.map.iinterface.IMapFactory;

public class GaodeMapFactory implements IMapFactory{

    private static IMapFactory factory;

    private GaodeMap map;

    private GaodeMapFactory(){

    }

    public static IMapFactory getFactory(){
        if(factory == null){
            factory = new GaodeMapFactory();
        }
        return factory;
    }
    @Override
    public IMap getInstance(Context context) {
        if(map ==null){
            map = GaodeMap.getInstance(context);
        }
        return map;
    }

    @Override
    public void release() {
        if(map != null){
            map.release();
            map = null;
        }
    }
}
