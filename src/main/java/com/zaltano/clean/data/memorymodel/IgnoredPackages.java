package com.zaltano.clean.data.memorymodel;

import java.util.HashSet;
import java.util.Set;

public class IgnoredPackages {
  private final Set<String> packages = new HashSet<>();

  public synchronized void addPackage(String packageName) {
    if (packageName != null) packages.add(packageName);
  }

  public synchronized boolean isIgnored(String packageName) {
    return packageName != null && packages.contains(packageName);
  }
}
