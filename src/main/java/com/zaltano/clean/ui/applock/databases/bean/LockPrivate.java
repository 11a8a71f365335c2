/*
 * Row model persisted through LitePal's DataSupport base, holding a package name, a picture path,
 * a look date as a long and a read flag, each with a plain getter and setter.
 */
package com.zaltano.clean.ui.applock.databases.bean;

import org.litepal.crud.DataSupport;

public class LockPrivate extends DataSupport {

  private String packageName;
  private String picPath;
  private long lookDate;
  private boolean isRead;

  public long getLookDate() {
    return lookDate;
  }

  public void setLookDate(long lookDate) {
    this.lookDate = lookDate;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public String getPicPath() {
    return picPath;
  }

  public void setPicPath(String picPath) {
    this.picPath = picPath;
  }

  public boolean isRead() {
    return isRead;
  }

  public void setRead(boolean read) {
    isRead = read;
  }
}
