/*
 * Wraps the "packages" array. Without an import, a bare Package would mean java.lang.Package, so
 * the type is written in full.
 */
package com.zenviren.cheyoufuwu.network.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageList {
    @SerializedName("packages")
    public List<com.zenviren.cheyoufuwu.model.imp.Package> packages;
}
