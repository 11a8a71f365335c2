package com.zaltano.clean.data.memorymodel;

public class ServiceProcess {
  public final int pid;
  public final int uid;
  private final String packageName;

  public ServiceProcess(int pid, int uid, String packageName) {
    this.pid = pid;
    this.uid = uid;
    this.packageName = packageName;
  }

  public String getPackageName() {
    return packageName;
  }
}
