package com.zaltano.clean.process.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ProcFile extends File implements Parcelable {
  public final String content;

  protected static String readFile(String path) throws IOException {
    try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
      StringBuilder output = new StringBuilder();
      String newLine = "";
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        output.append(newLine).append(line);
        newLine = "\n";
      }
      return output.toString();
    }
  }

  protected ProcFile(String path) throws IOException {
    super(path);
    content = readFile(path);
  }

  protected ProcFile(Parcel in) {
    super(in.readString());
    content = in.readString();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getAbsolutePath());
    dest.writeString(content);
  }
}
