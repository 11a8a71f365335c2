package com.zaltano.clean.data.memorymodel;

public final class PackageFilters {
  public static final IgnoredPackages ignoredPackages = new IgnoredPackages();

  private PackageFilters() {
  }
}
