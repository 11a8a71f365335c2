package com.zaltano.clean.ui.saver;

import android.content.Context;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.android.internal.os.PowerProfile;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.utils.ReflectionUtils;

import app.worker.TaskRunner;
import app.log.Logger;

import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PowerMonitor extends PhoneStateListener {

    private PowerMonitor() { }

    private final static String tag = StringDecoder.decode("");
    private List<AppPowerItem> apps;
    private double averageValue;
    private BatteryState batteryState;

    private static PowerMonitor instance;
    private Context context;
    private BatteryInfo batteryInfo;
    private boolean running = false;
    //15 minutes
    private long startTime = 0;

    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new TickEvent());
            if (getCountdown() > 0) {
                TaskRunner.removeTask(tickTask);
                TaskRunner.postDelayed(tickTask, 60000);
            }
        }
    };

    private Runnable powerTask = new Runnable() {
        @Override
        public void run() {
            try {
                new SampleTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {

            }
        }
    };

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                new RefreshTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {

            }
        }
    };

    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            try {
                long start = System.currentTimeMillis();
                synchronized (PowerMonitor.this) {
                    averageValue = computeAverage();
                    apps = batteryInfo.getAppPowerItems();
                }
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + (System.currentTimeMillis() - start) + StringDecoder.decode(""));
                EventBus.getDefault().post(new RefreshEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private static double computeAverage() {
        long[] value = {};
        double avg = 0.0;
        try {
            Method method = ReflectionUtils.findMethod(StringDecoder.decode(""), StringDecoder.decode(""), String.class, String[].class, long[].class);
            String[] s = {
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            };
            value = new long[]{30, -30, 0, 0};
            method.invoke(null, StringDecoder.decode(""), s, value);
            for (int i = 0; i < 4; i++) {
                Logger.log(tag, StringDecoder.decode("") + i + StringDecoder.decode("") + value[i]);
            }
            avg = (value[1] + value[2] + value[3]) * 1d / value[0];
        } catch (Exception e) {
            return 0.0;
        }
        return avg;
    }

    public static PowerMonitor getInstance() {
        if (instance == null) {
            instance = new PowerMonitor();
        }
        return instance;
    }

    private void startPolling() {
        startTime = System.currentTimeMillis();
        TaskRunner.post(tickTask);
    }

    private void stopPolling() {
        TaskRunner.removeTask(tickTask);
        startTime = 0;
    }

    public synchronized List<AppPowerItem> getApps() {
        return apps;
    }

    public void onStart() {

    }

    public void scheduleUpdate() {
        TaskRunner.removeTask(updateTask);
        TaskRunner.post(updateTask);
    }

    public int getBatteryPercent() {
        if (batteryState != null) {
            return (int) ((float) batteryState.level / batteryState.scale * 100);
        }
        return 0;
    }

    public int getBatteryLevel() {
        return batteryState != null ? batteryState.status : 0;
    }

    public boolean isCharging() {
        return getBatteryLevel() != 0;
    }

    public int getCountdown() {
        if (startTime == 0) {
            return 0;
        }
        long dur = (System.currentTimeMillis() - startTime) / 1000;
        long left = 15 * 60 - dur;
        return (int) (left >= 0 ? left : 0);
    }

    @Subscribe
    public void onEvent(BatteryState state) {
        if (batteryState != null) {
            int oldPercent = getBatteryPercent();
            int newPercent = (int) ((float) state.level / state.scale * 100);

            if ((isCharging() || state.status != 0) && isCharging()) {
                int status = state.status;
            }

            if (!isCharging() && state.status != 0 && newPercent == 100) {
                //the beginning of the countdown
                Logger.log(tag, StringDecoder.decode(""));
                startPolling();

            } else if (isCharging() && state.status == 0) {
                //unplug the charger - pause
                stopPolling();

            } else if (isCharging() && oldPercent != 100 && newPercent == 100) {
                //the beginning of the countdown
                Logger.log(tag, StringDecoder.decode(""));
                startPolling();
            }

        }else {
            int newPercent = (int) ((float) state.level / state.scale * 100);
            if (state.status != 0 && newPercent == 100) {
                //the beginning of the countdown
                Logger.log(tag, StringDecoder.decode(""));
                startPolling();

            }
        }
        batteryState = state;
    }

    private class SampleTask extends AsyncTask<Void, Void, Double> {
        @Override
        protected Double doInBackground(Void... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            return computeAverage();
        }

        @Override
        protected void onPostExecute(Double result) {
            super.onPostExecute(result);
            averageValue = result;
            if (batteryState != null) {
                EventBus.getDefault().post(batteryState);
            }

            if (running) {
                TaskRunner.removeTask(powerTask);
                TaskRunner.postDelayed(powerTask, 1800 * 1000);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private class RefreshTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            try {
                synchronized (PowerMonitor.this) {
                    apps = batteryInfo.getAppPowerItems();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + result);
            if (result) {
                EventBus.getDefault().post(new RefreshEvent());
            }

            if (running) {
                TaskRunner.removeTask(refreshTask);
                TaskRunner.postDelayed(refreshTask, 1800000);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        int gsmSignalStrength = signalStrength.getGsmSignalStrength();
        Logger.log(tag, StringDecoder.decode("") + gsmSignalStrength);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            signalStrength.getLevel();
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();

        BatteryManager batteryManager;
        batteryManager = (BatteryManager) this.context.getSystemService(StringDecoder.decode(""));
        PowerProfile powerProfile = new PowerProfile(this.context);
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService(StringDecoder.decode(""));
        PowerManager pm = (PowerManager) this.context.getSystemService(StringDecoder.decode(""));

        EventBus.getDefault().register(this);
        batteryInfo = new BatteryInfo(context);
        onStart();
    }
}
