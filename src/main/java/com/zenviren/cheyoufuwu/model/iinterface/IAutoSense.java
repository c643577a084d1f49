/*
 * Read-only view of one categorized entry, with photo, name and date as text.
 */
package com.zenviren.cheyoufuwu.model.iinterface;

public interface IAutoSense {

    String getCategory();

    String getPhotoUrl();

    String getName();

    String getDate();
}
