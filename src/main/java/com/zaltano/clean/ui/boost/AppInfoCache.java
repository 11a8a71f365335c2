package com.zaltano.clean.ui.boost;

import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.data.memorymodel.RunningAppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppInfoCache {
    private static AppInfoCache instance;
    private List<RunningAppInfo> runningApps = new ArrayList<>();

    public static AppInfoCache getInstance() {
        if (instance == null) instance = new AppInfoCache();
        return instance;
    }

    public void addApp(RunningAppInfo info) {
        if (runningApps != null && !runningApps.contains(info)) runningApps.add(info);
    }

    public void clear() {
        if (runningApps != null) runningApps.clear();
    }

    public List<RunningAppInfo> getRunningApps() {
        if (runningApps == null || runningApps.size() == 0) {
            runningApps = new ArrayList<>(MemoryManager.instance.getRunningApps());
        }
        return runningApps;
    }

    public void setRunningApps(List<RunningAppInfo> apps) {
        runningApps = new ArrayList<>(apps);
    }
}
