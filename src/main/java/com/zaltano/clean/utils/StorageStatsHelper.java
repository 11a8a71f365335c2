package com.zaltano.clean.utils;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Process;
import android.os.storage.StorageManager;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RequiresApi(26)
public class StorageStatsHelper {

    /** The package's storage on the internal volume, as a one-item list (empty when it can't be read). */
    public static List<StorageStats> queryStorageStats(Context context, String packageName) {
        List<StorageStats> result = new ArrayList<>();
        StorageStatsManager manager = context.getSystemService(StorageStatsManager.class);
        if (manager == null) {
            return result;
        }
        try {
            result.add(manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle()));
        } catch (IOException | android.content.pm.PackageManager.NameNotFoundException | SecurityException e) {
            // no stats for this package
        }
        return result;
    }
}
