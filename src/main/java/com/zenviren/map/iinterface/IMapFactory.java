/*
 * Produces an IMap for a context and can release what it produced.
 */
package com.zenviren.map.iinterface;

import android.content.Context;

import com.zenviren.common.interfase.StaticClassReleace;

public interface IMapFactory extends StaticClassReleace  {
    IMap getInstance(Context context);
}
