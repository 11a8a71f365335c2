package com.zaltano.clean.ui.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lib.boot.BootTask;
import app.work.WorkScheduler;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.worker.LockLockMasterWorker;
import com.zaltano.clean.utils.PrefsHelper;

/**
 * boot receiver
 */
public class LockBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null)
            return;
        new BootTask().run(context);
        if (PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""), false))
            WorkScheduler.scheduleDefault(LockLockMasterWorker.class);
    }
}
