package com.zaltano.clean.ui.boost;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    private ShakeDetector detector;
    private int shakes;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        AppPrefs.getInstance().init(RuntimeEnvironment.getApplication());
        AppPrefs.getInstance().putBoolean("shake_boost", true);
        detector = new ShakeDetector(RuntimeEnvironment.getApplication());
        detector.setShakeListener(() -> shakes++);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    }

    private void move(float delta, int samples) throws InterruptedException {
        for (int i = 0; i < samples; i++) {
            Thread.sleep(120);
            float v = (i % 2 == 0) ? delta : 0F;
            SensorEvent event = SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{v, v, v}).build();
            detector.onSensorChanged(event);
        }
    }

    @Test
    public void strongShakesOverTheDefaultThresholdFireTheListenerOnce() throws InterruptedException {
        move(20F, 6);
        assertEquals(1, shakes);
    }

    @Test
    public void movesUnderTheThresholdDoNotFire() throws InterruptedException {
        move(1F, 8);
        assertEquals(0, shakes);
    }
}
