package com.zaltano.clean.ui.junkclean.junkscan;

import android.content.Context;

import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.data.junk.base.JunkScanListener;
import com.zaltano.clean.data.junk.base.JunkType;
import common.junk.AppStats;
import io.reactivex.disposables.CompositeDisposable;

public class JunkScanPresenterImpl implements JunkScanPresenter, JunkScanListener {
  private boolean scanning = false;
  private final CompositeDisposable disposables = new CompositeDisposable();

  private JunkScanView view;
  private Context context;

  public JunkScanPresenterImpl(Context ctx) {
    this.context = ctx;
  }

  private void observeGalleryThumbScan() {
    disposables.add(AppStats.getInstance(this.context).scanGalleryThumb());
  }

  private void observeTmpLogScan() {
    disposables.add(AppStats.getInstance(this.context).scanTmpLog());
  }

  private void observeAppCacheScan() {
    disposables.add(AppStats.getInstance(this.context).scanAppCache());
  }

  private void observeAppResidualScan() {
    disposables.add(AppStats.getInstance(this.context).scanAppResidual());
  }

  private void observeAdCacheScan() {
    disposables.add(AppStats.getInstance(this.context).scanAdCache());
  }

  private void observeObsoleteApkScan() {
    disposables.add(AppStats.getInstance(this.context).scanObsoleteApk());
  }

  @Override
  public void stop() {
    if (disposables != null) {
      disposables.dispose();
    }

    AppStats.getInstance(this.context.getApplicationContext()).stop();
  }

  @Override
  public void detachView() {
    this.disposables.dispose();
    this.view = null;
  }

  @Override
  public void onScanComplete(JunkType type) {
    if (view != null) {
      view.onScanComplete(type);
      if (AppStats.getInstance(this.context).isAllScanComplete()) {
        long totalSize = AppStats.getInstance(this.context).getTotalSize();
        view.onAllScanComplete(totalSize);
      }
    }
  }

  @Override
  public void onStart() {
    if (!AppStats.getInstance(this.context.getApplicationContext()).isScanning()) {
      this.scanning = true;

      AppStats.getInstance(this.context.getApplicationContext()).reset();
      AppStats.getInstance(this.context.getApplicationContext()).addListener(this);

      AppStats.getInstance(this.context.getApplicationContext()).startScan();

      this.observeAppResidualScan();
      this.observeObsoleteApkScan();
      this.observeAppCacheScan();
      this.observeAdCacheScan();
      this.observeGalleryThumbScan();
      this.observeTmpLogScan();

    } else {
      this.scanning = false;

      AppStats.getInstance(this.context.getApplicationContext()).addListener(this);
    }
  }

  @Override
  public void onJunkFound(JunkItem info) {
    if (this.scanning) {
      AppStats.getInstance(this.context).setItemChecked(info, true);
    }

    if (this.view != null) {
      this.view.updateJunkSize(AppStats.getInstance(this.context).getTotalSize());
    }
  }

  @Override
  public void attachView(JunkScanView view) {
    this.view = view;
  }
}
