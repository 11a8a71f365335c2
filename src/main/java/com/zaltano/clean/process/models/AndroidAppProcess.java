package com.zaltano.clean.process.models;

import java.io.IOException;

public class AndroidAppProcess {
  public final int pid;
  public final int uid;
  public final String name;

  public AndroidAppProcess(int pid) throws IOException, NotAndroidAppProcessException {
    this.pid = pid;
    name = ProcFile.readFile("/proc/" + pid + "/cmdline").replace('\0', ' ').trim();
    if (!name.matches("^([\\p{L}][\\p{L}\\p{N}_]*[.:])*[\\p{L}][\\p{L}\\p{N}_]*$")) {
      throw new NotAndroidAppProcessException(pid);
    }
    uid = Status.get(pid).getUid();
  }

  public String getPackageName() {
    return name.split(":")[0];
  }

  public static final class NotAndroidAppProcessException extends Exception {
    public NotAndroidAppProcessException(int pid) {
      super("process " + pid + " is not an app process");
    }
  }
}
