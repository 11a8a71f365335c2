package com.zaltano.clean.ui.cool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.zaltano.clean.ui.saver.BatteryState;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads the battery temperature (and level/plug state for the saver) from the battery-changed broadcast.
 */
public class CoolManager {
    private static CoolManager instance;
    private Context context;
    private float temperature;
    private float temperatureSum;
    private int samples;
    private BroadcastReceiver receiver;

    public static synchronized CoolManager getInstance() {
        if (instance == null) instance = new CoolManager();
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Intent sticky = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) onBatteryChanged(sticky);
    }

    public synchronized void startMonitoring() {
        if (receiver != null || context == null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onBatteryChanged(intent);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public synchronized void stopMonitoring() {
        if (receiver == null) return;
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        receiver = null;
    }

    void onBatteryChanged(Intent intent) {
        if (intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) return;
        BatteryState state = new BatteryState();
        state.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        state.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        state.status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        EventBus.getDefault().post(state);
        if (!intent.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) return;
        float newTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10F;
        synchronized (this) {
            temperatureSum += newTemperature;
            samples++;
        }
        if (newTemperature != temperature) {
            temperature = newTemperature;
            EventBus.getDefault().post(new CoolEvent(newTemperature));
        }
    }

    public float getTemperature() {
        return temperature;
    }

    public float getTemp() {
        return temperature;
    }

    public synchronized float getAverageTemp() {
        return samples == 0 ? temperature : temperatureSum / samples;
    }
}
