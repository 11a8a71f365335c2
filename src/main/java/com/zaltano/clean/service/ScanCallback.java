package com.zaltano.clean.service;

import android.util.Log;

import app.analytics.AnalyticsHelper;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.memorymodel.MemoryScanListener;
import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.phone.optimizer.tool.cleaner.R;

class ScanCallback implements MemoryScanListener {
    final StayService service;

    ScanCallback(StayService service) {
        this.service = service;
    }

    @Override
    public void onAppScanning(RunningAppInfo info) {
        service.appCount++;
    }

    @Override
    public void onAppScanStart() {
        Log.d(StayService.TAG, StringDecoder.decode(""));
    }

    @Override
    public void onAppScanFinished() {
        Log.d(StayService.TAG, StringDecoder.decode("") + service.appCount);
        if (service.appCount > 0) {
            String text = service.getString(R.string.cr, service.appCount);
            service.showNotification(text, 1);

            AnalyticsHelper.trackEventByName(service, StringDecoder.decode(""));
        }
    }
}
