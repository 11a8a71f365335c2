package com.zaltano.clean.data.memorymodel;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.StorageStats;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.util.SparseArray;

import app.log.Logger;
import app.process.ProcessScanner;
import app.worker.TaskRunner;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.process.models.AndroidAppProcess;
import com.zaltano.clean.utils.MiscUtils;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.StorageStatsHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoryManager {
  public static final MemoryManager instance = MemoryManager.createManager();
  public static final MemoryManager altInstance = MemoryManager.createManager();
  public static final String TAG = StringDecoder.decode("");
  private ActivityManager activityManager;
  private PackageManager packageManager;
  private Context context;
  private ScanThread scanThread;
  private ActivityManager.MemoryInfo memoryInfo;
  private MemoryScanListener scanListener;
  private ArrayList<RunningAppInfo> runningApps = new ArrayList<RunningAppInfo>();
  private Runnable repeatTask = new Runnable() {
    @Override public void run() {
      TaskRunner.postDelayed(repeatTask, 5000);
    }
  };
  private ArrayList<RunningAppInfo> scanResults = new ArrayList<RunningAppInfo>();
  private BoostThread boostThread;
  private BoostListener boostListener;
  private boolean boostFinished;
  private Handler handler;

  private MemoryManager() {
  }

  private ApplicationInfo getApplicationInfo(String packageName) {
    try {
      return packageManager.getApplicationInfo(packageName,
          PackageManager.GET_META_DATA);
    } catch (Throwable t) {
      return null;
    }
  }

  private Method findKillMethod() {
    Method killMethod = null;
    try {
      Class<?> activityManagerClass = ActivityManager.class;
      killMethod =
          activityManagerClass.getDeclaredMethod(StringDecoder.decode(""),
              String.class);
    } catch (Exception e) {

    }
    return killMethod;
  }

  public static MemoryManager createManager() {
    return new MemoryManager();
  }

  public ActivityManager.MemoryInfo refreshMemoryInfo() {
    if (memoryInfo == null) {
      memoryInfo = new ActivityManager.MemoryInfo();
    }
    if (activityManager != null) {
      try {
        activityManager.getMemoryInfo(memoryInfo);
      } catch (Exception e) {
        Logger.info(TAG, StringDecoder.decode("") + e.toString());
      }
    }
    return memoryInfo;
  }

  public ArrayList<RunningAppInfo> getScanResults() {
    return scanResults;
  }

  public void startScan() {
    if (context == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    if (scanThread != null) {
      scanThread.sync();
      scanThread = null;
    }
    scanThread = new ScanThread();
    scanThread.start();
  }

  public ArrayList<RunningAppInfo> getRunningApps() {
    Logger.info(TAG, StringDecoder.decode("") + runningApps);
    return runningApps;
  }

  public void init(Context context) {
    if (context == null) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }
    this.context = context.getApplicationContext();
    activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
    packageManager = context.getPackageManager();
    handler = new Handler(Looper.myLooper(), new ResetCallback());
  }

  public void scanLauncherApps() {
    if (packageManager == null) {
      return;
    }
    if (runningApps != null) {
      runningApps.clear();
    }

    Intent mainIntent = new Intent(StringDecoder.decode(""), null);
    mainIntent.addCategory(StringDecoder.decode(""));

    List<ResolveInfo> resolveInfos = null;
    try {

      resolveInfos = packageManager.queryIntentActivities(mainIntent, 0);
    } catch (Exception e) {
      Logger.error(TAG, StringDecoder.decode("") + e.toString());
    }

    if (resolveInfos != null && resolveInfos.size() > 0) {

      for (ResolveInfo info : resolveInfos) {
        boolean canAdd = true;
        if (info.activityInfo != null && info.activityInfo.packageName != null) {
          if (StringDecoder.decode("").equals(info.activityInfo.packageName)
              || StringDecoder.decode("").equals(info.activityInfo.packageName)
              || StringDecoder.decode("").equals(info.activityInfo.packageName)
              || StringDecoder.decode("").equals(info.activityInfo.packageName)
              || StringDecoder.decode("").equals(info.activityInfo.packageName)
              || context.getPackageName().equals(info.activityInfo.packageName)
              || info.activityInfo.packageName.startsWith(StringDecoder.decode("")) || info.activityInfo.packageName.split(StringDecoder.decode("")).length < 2
              || info.activityInfo.packageName.contains(StringDecoder.decode("")) || info.activityInfo.packageName.contains(StringDecoder.decode(""))) {
            canAdd = false;
          }
        }

        if (canAdd) {
          int memory = 0;
          try {
            long storageBytes = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              final List<StorageStats> storageStats;
              storageStats = StorageStatsHelper.queryStorageStats(context,
                  info.activityInfo.packageName
              );
              storageBytes = storageStats.get(0).getAppBytes();
            }
            memory = (int) (storageBytes / 1000L);
            try {
              Logger.info(TAG, StringDecoder.decode("") + memory);
            } catch (Exception e) {
            }
          } catch (Exception e) {
          }
          int processes[] = new int[1];
          processes[0] = info.activityInfo.applicationInfo.uid;


          if (MiscUtils.isRandomPercentHit(80) && runningApps != null) {
            RunningAppInfo rapp = new RunningAppInfo(
                processes,
                info.activityInfo.applicationInfo.uid,
                info.activityInfo.packageName,
                info.loadLabel(packageManager).toString(),
                memory,
                info.activityInfo.loadIcon(packageManager), info.activityInfo.applicationInfo);
            runningApps.add(rapp);
            synchronized (scanResults) {
              if (scanListener != null) {
                scanListener.onAppScanning(rapp);
                scanResults.add(rapp);
              }
            }
          }
        }
      }
    }
  }

  public void forceStopApp(String packageName) {
    Method forceStopMethod = findKillMethod();
    try {
      if (forceStopMethod != null) {
        Log.d(TAG, StringDecoder.decode("") + packageName);
        forceStopMethod.invoke(activityManager, packageName);
      } else {
        Log.d(TAG, StringDecoder.decode("") + packageName);
        activityManager.restartPackage(packageName);
      }
    } catch (Exception e) {
      Logger.error(TAG, e.toString());
    }
  }

  public void startBoost(List<RunningAppInfo> appsToBoost) {
    if (context == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    if (boostThread != null) {
      boostThread.sync();
      boostThread = null;
    }
    boostThread = new BoostThread(new ArrayList<>(appsToBoost));
    boostThread.start();
  }

  public void setScanListener(MemoryScanListener listener) {
    this.scanListener = listener;
  }

  public void setBoostListener(BoostListener listener) {
    this.boostListener = listener;
  }

  private final class ScanThread extends Thread {

    public ScanThread() {
      Map<String, RunningAppInfo> mapAppList = new HashMap<>();

    }

    public void sync() {
      synchronized (this) {

      }
    }


    @SuppressLint("NewApi")
    @Override
    public void run() {
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      synchronized (scanResults) {
        scanResults.clear();
      }
      synchronized (this) {
        if (scanListener == null) {
          return;
        }
        scanListener.onAppScanStart();
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        long time = System.currentTimeMillis();
        // Ask for usage events from now to a day ago
        long beginCal = time - 1000 * 3600 * 24;

        Map<String, UsageStats> statsMap = null;
        if (NotificationAccessUtils.isUsageAccessGranted(context)) {
          statsMap = ((UsageStatsManager) context
              .getSystemService(StringDecoder.decode("")))
              .queryAndAggregateUsageStats(beginCal, time);
        }

        if (statsMap == null || statsMap.isEmpty()) {
          scanLauncherApps();
          synchronized (this) {
            if (scanListener != null) {
              scanListener.onAppScanFinished();
              Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }
          }
          return;
        }

        for (Map.Entry<String, UsageStats> entry : statsMap.entrySet()) {
          UsageStats usageStats = entry.getValue();
          ApplicationInfo appInfo = null;
          String packageName = usageStats.getPackageName();

          try {
            appInfo = packageManager.getApplicationInfo(packageName, 0);

          } catch (PackageManager.NameNotFoundException e) {

          }

          if (appInfo == null) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + packageName
                + StringDecoder.decode(""));
            continue;
          }
          int launchCount = 0;
          try {
            launchCount = UsageStats.class.getField(StringDecoder.decode("")).getInt(usageStats);
          } catch (Exception e) {

          }
          int appLaunchCount = 0;

          try {
            appLaunchCount = UsageStats.class.getField(
                StringDecoder.decode("")
            )
                .getInt(usageStats);
          } catch (Exception e) {

          }


          final long firstTimeStamp = usageStats.getFirstTimeStamp();
          final long lastTimeStamp = usageStats.getLastTimeStamp();
          final long totalTimeInForeground = usageStats.getTotalTimeInForeground();

          Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + packageName + StringDecoder.decode("") + appLaunchCount
              + StringDecoder.decode("") + launchCount
              + StringDecoder.decode("") + firstTimeStamp
              + StringDecoder.decode("") + lastTimeStamp
              + StringDecoder.decode("") + totalTimeInForeground);
          IgnoredPackages ignoredPackages = PackageFilters.ignoredPackages;
          Intent launcherIntent = new Intent(StringDecoder.decode(""));
          launcherIntent.addCategory(StringDecoder.decode(""));
          ResolveInfo resolveInfo = packageManager.resolveActivity(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY);
          if (resolveInfo != null && resolveInfo.activityInfo != null) {
            ignoredPackages.addPackage(resolveInfo.activityInfo.packageName);
          }
          boolean isIgnored = StringDecoder.decode("").equals(packageName)
              || StringDecoder.decode("").equals(packageName)
              || StringDecoder.decode("").equals(packageName)
              || StringDecoder.decode("").equals(packageName)
              || StringDecoder.decode("").equals(packageName)
              || context.getPackageName().equals(packageName)
              || packageName.startsWith(StringDecoder.decode(""))
              || packageName.split(StringDecoder.decode("")).length < 2
              || packageName.contains(StringDecoder.decode(""))
              || packageName.contains(StringDecoder.decode(""))
              || ignoredPackages.isIgnored(packageName);
          if (isIgnored) {

          } else if (appLaunchCount > 0 || launchCount != 0) {

            String appName;
            CharSequence appCsLabel = appInfo.loadLabel(packageManager);
            if (appCsLabel != null) {
              appName = appCsLabel.toString();
            } else {
              appName = packageName;
            }
            int memory = 0;
            try {
              final List<StorageStats> storageStats;
              storageStats = StorageStatsHelper.queryStorageStats(context,
                  packageName
              );
              long storageBytes = storageStats.get(0).getAppBytes();
              Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + storageBytes);
              memory = (int) (storageBytes / 1000L);
            } catch (Exception e) {

            }

            int processes[] = new int[1];

            if (memory == 0) {

            } else {


              try {
                RunningAppInfo runningApp = new RunningAppInfo(processes,
                    appInfo.uid,
                    packageName,
                    appName, (int) memory,
                    (packageManager.getApplicationIcon(appInfo)), appInfo);

                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + runningApp);

                synchronized (scanResults) {
                  if (scanListener != null) {
                    scanListener.onAppScanning(runningApp);
                    scanResults.add(runningApp);
                  }
                }


              } catch (Exception e) {
                Logger.error(StringDecoder.decode(""), e.toString());
              }
            }
          }

        }

        synchronized (this) {
          if (scanListener != null) {
            scanListener.onAppScanFinished();
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
          }
        }

      } else if (Build.VERSION.SDK_INT > 23) {
        List<ServiceProcess> serviceProcesses = new ArrayList<ServiceProcess>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));

        List<ActivityManager.RunningServiceInfo> rsiList = activityManager.getRunningServices(Integer.MAX_VALUE);
        List<String> processInfoList = new ArrayList<String>();
        if (rsiList != null && rsiList.size() > 0) {
          for (ActivityManager.RunningServiceInfo info : rsiList) {
            if (!processInfoList.contains(info.process)) {
              processInfoList.add(info.process);
              serviceProcesses.add(new ServiceProcess(info.pid, info.uid, info.service.getPackageName()));
            }
          }
        }

        IgnoredPackages ignoredPackages = PackageFilters.ignoredPackages;
        Intent launcherIntent = new Intent(StringDecoder.decode(""));
        launcherIntent.addCategory(StringDecoder.decode(""));
        ResolveInfo resolveInfo = packageManager.resolveActivity(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
          ignoredPackages.addPackage(resolveInfo.activityInfo.packageName);
        }
        // Group the service processes by uid
        SparseArray<List<ServiceProcess>> hashMap = new SparseArray<List<ServiceProcess>>();
        if (serviceProcesses.size() > 0) {
          for (int i = 0; i < serviceProcesses.size(); i++) {
            ServiceProcess p = serviceProcesses.get(i);
            List<ServiceProcess> processes = hashMap.get(p.uid);
            if (processes == null) {
              processes = new ArrayList<ServiceProcess>();
            }
            processes.add(p);
            hashMap.put(p.uid, processes);
          }
        }
        if (hashMap.size() > 0) {
          for (int i = 0; i < hashMap.size(); i++) {
            List<ServiceProcess> processes =
                hashMap.get(hashMap.keyAt(i));
            if (processes != null && !processes.isEmpty()) {
              ServiceProcess process = processes.get(0);
              String processName = process.getPackageName();
              boolean isIgnored = process.uid < 10000
                  || StringDecoder.decode("").equals(processName)
                  || StringDecoder.decode("").equals(processName)
                  || StringDecoder.decode("").equals(processName)
                  || StringDecoder.decode("").equals(processName)
                  || StringDecoder.decode("").equals(processName)
                  || context.getPackageName().equals(processName)
                  || processName.startsWith(StringDecoder.decode("")) || ignoredPackages.isIgnored(processName);


              if (!isIgnored) {
                ApplicationInfo appInfo = getApplicationInfo(processName);
                if (appInfo == null) {
                  Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + processName
                      + StringDecoder.decode(""));
                } else {
                  String name = processName;
                  CharSequence csLabel = appInfo.loadLabel(packageManager);
                  if (csLabel != null) {
                    name = csLabel.toString();
                  }
                  int[] processIds = new int[processes.size()];
                  for (int j = 0; j < processes.size(); j++) {
                    processIds[j] = processes.get(j).pid;
                  }
                  int runningAppMemory = 0;
                  if (activityManager != null) {
                    Debug.MemoryInfo dmArray[] = activityManager.getProcessMemoryInfo(processIds);
                    if (dmArray != null && dmArray.length > 0) {
                      for (Debug.MemoryInfo dm : dmArray) {
                        if (dm != null) {
                          runningAppMemory += dm.getTotalPss();
                        }
                      }
                    }
                  }

                  if (runningAppMemory == 0) {

                  } else {
                    try {

                      RunningAppInfo runningApp = new RunningAppInfo(processIds,
                          process.uid,
                          processName,
                          name, (int) runningAppMemory,
                          packageManager.getApplicationIcon(appInfo), appInfo);

                      synchronized (scanResults) {
                        if (scanListener != null) {
                          scanListener.onAppScanning(runningApp);
                          scanResults.add(runningApp);
                        }
                      }
                    } catch (Exception e) {
                      Logger.error(StringDecoder.decode(""), e.toString());
                    }
                  }
                }
              }
            }
          }
        }

        synchronized (this) {
          if (scanListener != null) {
            scanListener.onAppScanFinished();
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
          }
        }

      } else {
        long time1 = System.currentTimeMillis();
        List<AndroidAppProcess> list = ProcessScanner.listAppProcesses();
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + (System.currentTimeMillis() - time1) + StringDecoder.decode(""));
        if (list == null) {
          synchronized (this) {
            if (scanListener != null) {
              scanListener.onAppScanFinished();
              Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            }
          }
          return;
        }

        IgnoredPackages ignoredPackages = PackageFilters.ignoredPackages;
        Intent launcherIntent = new Intent(StringDecoder.decode(""));
        launcherIntent.addCategory(StringDecoder.decode(""));
        ResolveInfo resolveInfo = packageManager.resolveActivity(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
          ignoredPackages.addPackage(resolveInfo.activityInfo.packageName);
        }

        // Group the app processes by uid
        SparseArray<List<AndroidAppProcess>> hashMap = new SparseArray<List<AndroidAppProcess>>();
        for (int i = 0; i < list.size(); i++) {
          AndroidAppProcess p = list.get(i);
          List<AndroidAppProcess> processes = hashMap.get(p.uid);
          if (processes == null) {
            processes = new ArrayList<AndroidAppProcess>();
          }
          processes.add(p);
          hashMap.put(p.uid, processes);
        }
        for (int i = 0; i < hashMap.size(); i++) {
          List<AndroidAppProcess> processes =
              hashMap.get(hashMap.keyAt(i));
          if (processes != null && !processes.isEmpty()) {
            AndroidAppProcess process = processes.get(0);
            String processName = process.getPackageName();
            boolean isIgnored = process.uid < 10000
                || StringDecoder.decode("").equals(processName)
                || StringDecoder.decode("").equals(processName)
                || StringDecoder.decode("").equals(processName)
                || StringDecoder.decode("").equals(processName)
                || StringDecoder.decode("").equals(processName)
                || context.getPackageName().equals(processName)
                || processName.startsWith(StringDecoder.decode("")) || ignoredPackages.isIgnored(processName);


            if (!isIgnored) {
              ApplicationInfo appInfo = getApplicationInfo(processName);
              if (appInfo == null) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + processName
                    + StringDecoder.decode(""));
              } else {
                String name = processName;
                CharSequence csLabel = appInfo.loadLabel(packageManager);
                if (csLabel != null) {
                  name = csLabel.toString();
                }
                int[] processIds = new int[processes.size()];
                for (int j = 0; j < processes.size(); j++) {
                  processIds[j] = processes.get(j).pid;
                }
                int runningAppMemory = 0;
                if (activityManager != null) {
                  Debug.MemoryInfo dmArray[] = activityManager.getProcessMemoryInfo(processIds);
                  if (dmArray != null || dmArray.length > 0) {
                    for (Debug.MemoryInfo dm : dmArray) {
                      runningAppMemory += dm.getTotalPss();

                    }
                  }
                }

                try {

                  RunningAppInfo runningApp = new RunningAppInfo(processIds,
                      process.uid,
                      processName,
                      name, (int) runningAppMemory,
                      packageManager.getApplicationIcon(appInfo), appInfo);

                  synchronized (scanResults) {
                    if (scanListener != null) {
                      scanListener.onAppScanning(runningApp);
                      scanResults.add(runningApp);
                    }
                  }
                } catch (Exception e) {
                  Logger.error(StringDecoder.decode(""), e.toString());
                }
              }
            }
          }
        }

        synchronized (this) {
          if (scanListener != null) {
            scanListener.onAppScanFinished();
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
          }
        }
      }
    }


  }

  class ResetCallback implements Handler.Callback {

    @Override public boolean handleMessage(Message msg) {
      Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + msg.what);
      if (msg != null && msg.what == 65537) {
        boostFinished = false;
      }
      return false;
    }
  }

  private final class BoostThread extends Thread {

    private List<RunningAppInfo> appsToBoost;

    public BoostThread(List<RunningAppInfo> apps) {
      appsToBoost = apps;
    }

    public void sync() {
      synchronized (this) {

      }
    }

    @Override
    public void run() {
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      synchronized (this) {
        if (boostListener != null) {
          boostListener.onBoostStart();
        }

        if (appsToBoost != null && appsToBoost.size() > 0) {
          int totalMemory = 0;
          for (RunningAppInfo appInfo : appsToBoost) {
            totalMemory += appInfo.memory;
          }
          int originalCount = appsToBoost.size();
          int memoryToBoost = totalMemory;

          for (int i = 0; i < originalCount; i++) {
            RunningAppInfo appInfo = appsToBoost.get(i);
            if (appInfo.selected) {
              MemoryManager.instance.forceStopApp(appInfo.packageName);
              memoryToBoost -= appInfo.memory;
              if (boostListener != null) {
                boostListener.onBoostInProgress(totalMemory, memoryToBoost);
                boostListener.onBoostProgress(i + 1, originalCount);
              }

              long sVal = 1000;
              if (originalCount <= 3) {
                sVal = 1000;
              } else if (originalCount > 3 && originalCount < 10) {
                sVal = 500;
              } else {
                sVal = 300;
              }

              try {
                Thread.sleep(sVal);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
            }
          }
        } else {
          try {
            Thread.sleep(2000);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
        boostFinished = true;
        if (!handler.hasMessages(65537)) {
          handler.sendEmptyMessageDelayed(65537, 30000);
        }
        if (boostListener != null) {
          boostListener.onBoostFinished();
        }
      }
    }
  }
}
