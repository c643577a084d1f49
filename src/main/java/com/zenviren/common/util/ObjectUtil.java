package com.zenviren.common.util;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Null checks shared by presenters, tasks and adapters.
 */
public final class ObjectUtil {

    public static boolean checkObject(Object object) {
        return object != null;
    }

    /**
     * True when the reference is set and its object still lives.
     */
    public static boolean checkRefrece(WeakReference<?> reference) {
        return reference != null && reference.get() != null;
    }

    /**
     * True when the list is set and not empty.
     */
    public static boolean checkObjectList(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
