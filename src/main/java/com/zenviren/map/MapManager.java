/*
 * Process-wide entry point to the map: a lazily created singleton that holds one IMapFactory, set
 * to the AMap-backed factory. init() must run before getMap(), which asks that factory for a map
 * bound to the given context. release() passes straight through to the factory.
 */
package com.zenviren.map;

import android.content.Context;

import com.zenviren.common.interfase.StaticClassReleace;
import com.zenviren.map.iinterface.IMap;
import com.zenviren.map.iinterface.IMapFactory;
import com.zenviren.map.imp.GaodeMapFactory;

/**
 * 地图管理，使用高德地图实现
 */
public class MapManager implements StaticClassReleace {


    private static MapManager manager;

    private IMapFactory factory;


    private MapManager(){ }

    public static MapManager getManager(){
        if(manager == null){
            manager = new MapManager();
        }
        return manager;
    }

    public void init(){
        if(factory == null){
            factory = GaodeMapFactory.getFactory();
        }
    }

    public IMap getMap(Context context){
        return factory.getInstance(context);
    }

    @Override
    public void release() {
        if(factory != null){
            factory.release();
        }
    }
}
