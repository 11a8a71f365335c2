package com.zaltano.clean.ui.boost;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.prefs.AppPrefs;

import com.zaltano.clean.StringDecoder;

public class ShakeDetector implements SensorEventListener {

    private Context context;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private long lastShakeTime;
    private long lastSampleTime;
    private long lastStepTime;
    private OnShakeListener listener = null;
    private int shakeCount = 0;
    private float lastX = -1.0f, lastY = -1.0f, lastZ = -1.0f;

    private int getSensitivityThreshold() {
        int level = 1;
        try {
            level = Integer.parseInt(AppPrefs.getInstance().getShakeSensitivity());
        } catch (Exception e) {}
        switch (level) {
            case 0:
                return 500;
            case 1:
            default:
                return 1500;
            case 2:
                return 3000;
        }
    }

    public interface OnShakeListener {
        void onShake();
    }

    public void setShakeListener(OnShakeListener l) {
        listener = l;
    }

    public ShakeDetector(Context context) {
        this.context = context;
        registerSensor();
    }

    public void registerSensor() {
        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode("Iw0BHQo9"));
        if (sensorManager != null) accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregisterSensor() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!AppPrefs.getInstance().isShakeEnabled()) return;
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        long now = System.currentTimeMillis();
        if ((now - lastStepTime) > 5000) shakeCount = 0;
        long timeDiff = now - lastSampleTime;
        if (timeDiff > 100) {
            float speed = Math.abs(event.values[0] + event.values[1] + event.values[2] - lastX - lastY - lastZ) / timeDiff * 10000;
            int threshold = getSensitivityThreshold();
            if (speed > threshold) {
                shakeCount++;
                if (shakeCount >= getRequiredCount(threshold)) {
                    if ((now - lastShakeTime) > 3000) {
                        lastShakeTime = now;
                        shakeCount = 0;
                        if (listener != null) listener.onShake();
                    }
                }
                lastStepTime = now;
            }
            lastSampleTime = now;
            lastX = event.values[0];
            lastY = event.values[1];
            lastZ = event.values[2];
        }
    }

    private int getRequiredCount(int threshold) {
        switch (threshold) {
            case 500:
                return 2;
            case 1500:
                return 4;
            case 3000:
                return 6;
            default:
                return 4;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
