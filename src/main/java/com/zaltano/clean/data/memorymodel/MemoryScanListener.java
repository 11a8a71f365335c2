package com.zaltano.clean.data.memorymodel;

public interface MemoryScanListener {
  void onAppScanStart();

  void onAppScanning(RunningAppInfo info);

  void onAppScanFinished();
}
