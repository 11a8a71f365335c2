package com.zaltano.clean.ui.applock.databases.bean;

import android.content.pm.ApplicationInfo;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/** One installed app of the lock list, stored through LitePal; appInfo is filled at load time. */
public class CommLockInfo extends DataSupport {

  private String packageName;
  private String appName;
  private boolean isLocked;
  private boolean isSysApp;
  @Column(ignore = true)
  private ApplicationInfo appInfo;

  public CommLockInfo() {}

  public CommLockInfo(String packageName, boolean isLocked, boolean isSysApp) {
    this.packageName = packageName;
    this.isLocked = isLocked;
    this.isSysApp = isSysApp;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public String getAppName() {
    return appName;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public boolean isLocked() {
    return isLocked;
  }

  public void setLocked(boolean locked) {
    isLocked = locked;
  }

  public boolean isSysApp() {
    return isSysApp;
  }

  public ApplicationInfo getAppInfo() {
    return appInfo;
  }

  public void setAppInfo(ApplicationInfo appInfo) {
    this.appInfo = appInfo;
  }
}
