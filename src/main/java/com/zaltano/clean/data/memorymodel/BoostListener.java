package com.zaltano.clean.data.memorymodel;

public interface BoostListener {
  void onBoostStart();

  void onBoostInProgress(int totalMemory, int memoryLeft);

  void onBoostProgress(int progress, int max);

  void onBoostFinished();
}
