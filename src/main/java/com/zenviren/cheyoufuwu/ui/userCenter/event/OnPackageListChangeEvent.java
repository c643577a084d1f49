/*
 * Carries a list of packages and an isRefresh flag, both set in the constructor. The list is
 * returned as the same reference it was given, so a null list stays null.
 */
package com.zenviren.cheyoufuwu.ui.userCenter.event;

import com.zenviren.cheyoufuwu.model.iinterface.IPackage;

import java.util.List;

public class OnPackageListChangeEvent {

    private boolean isRefresh;
    private List<IPackage> packages;
    public OnPackageListChangeEvent(boolean isRefresh,List<IPackage> packages){
        this.isRefresh = isRefresh;
        this.packages = packages;
    }

    public boolean isRefresh(){
        return isRefresh;
    }

    public List<IPackage> getPackages(){
        return packages;
    }

}
