package com.zaltano.clean.data.memorymodel;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public class RunningAppInfo {
  public int[] pids;
  public int uid;
  public String packageName;
  public String name;
  public int memory;
  public int memorySize;
  public int memoryKb;
  public Drawable icon;
  public boolean selected = true;
  public boolean checked = true;
  private final ApplicationInfo appInfo;

  public RunningAppInfo(int[] pids, int uid, String packageName, String name, int memory, Drawable icon,
      ApplicationInfo appInfo) {
    this.pids = pids;
    this.uid = uid;
    this.packageName = packageName;
    this.name = name;
    this.memory = this.memorySize = this.memoryKb = memory;
    this.icon = icon;
    this.appInfo = appInfo;
  }

  public ApplicationInfo getAppInfo() {
    return appInfo;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setSelected(boolean selected) {
    this.selected = this.checked = selected;
  }

  @Override public String toString() {
    return packageName + ":" + memory;
  }
}
