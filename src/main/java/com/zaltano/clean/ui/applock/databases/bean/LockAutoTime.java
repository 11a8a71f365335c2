/*
 * Carries a package name and a time through a Parcel; the Parcel constructor reads the two fields
 * back in the order writeToParcel writes them.
 */
package com.zaltano.clean.ui.applock.databases.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LockAutoTime implements Parcelable {


  private String packageName;
  private long time;

  public LockAutoTime() {}

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    // Write order, string then long, must match the read order in the Parcel constructor, or the
    // long would be read from the wrong bytes.
    p.writeString(packageName);
    p.writeLong(time);
  }

  public static final Creator<LockAutoTime> CREATOR = new Creator<LockAutoTime>() {
    @Override
    public LockAutoTime createFromParcel(Parcel source) {
      return new LockAutoTime(source);
    }

    @Override
    public LockAutoTime[] newArray(int size) {
      return new LockAutoTime[size];
    }
  };

  protected LockAutoTime(Parcel source) {
    packageName = source.readString();
    time = source.readLong();

  }
}
