package com.zaltano.clean.process.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltano.clean.StringDecoder;

import java.io.IOException;

public final class Status extends ProcFile {
  public static Status get(int  pid) throws IOException {
    return  new Status(String.format(StringDecoder.decode(""), pid));
  }

  public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
    @Override
    public Status createFromParcel(Parcel p) {
      return new Status(p);
    }

    @Override
    public Status[] newArray(int size) {
      return new Status[size];
    }
  };

  public int getGid() {
    try {
      return Integer.parseInt(getValue(StringDecoder.decode("")).split(StringDecoder.decode(""))[0]);
    } catch (Exception ignored) {
    }
    return -1;
  }

  public int getUid() {
    try {
      return Integer.parseInt(getValue(StringDecoder.decode("")).split(StringDecoder.decode(""))[0]);
    } catch (Exception ignored) {
    }
    return -1;
  }

  public String getValue(String key) {
    for (final String line : content.split("\n")) {
      if (line.startsWith(key + StringDecoder.decode(""))) {
        return line.split(key + StringDecoder.decode(""))[1].trim();
      }
    }
    return null;
  }

  private Status(String path) throws IOException {
    super(path);
  }

  private Status(Parcel p) {
    super(p);
  }
}
