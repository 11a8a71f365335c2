/*
 * Response that adds a list of AppInfo entries to BaseResponse, read and set through a plain
 * getter and setter.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.BaseResponse;

import java.util.List;

public class AppInfoList extends BaseResponse {
    List<AppInfo> apps;

    public List<AppInfo> getApps() {
        return apps;
    }

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }
}
