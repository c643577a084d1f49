// Stand-in for the xUtils DbUtils ORM library (com.lidroid.xutils), written from this project's callers.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An entity field that is not stored but loaded: the first row of the field's type whose
 * targetColumn equals this row's valueColumn.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Finder {
    String valueColumn();

    String targetColumn();
}
