package com.zaltano.clean.ui.cool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.zaltano.clean.ui.saver.BatteryState;
import com.zaltano.clean.utils.TemperatureFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoolManagerTest {
    private final List<Object> events = new ArrayList<>();
    private Context context;

    @Subscribe
    public void onEvent(CoolEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(BatteryState state) {
        events.add(state);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CoolManager.getInstance().stopMonitoring();
        CoolManager.getInstance().init(context);
        CoolManager.getInstance().startMonitoring();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        CoolManager.getInstance().stopMonitoring();
    }

    private void sendBattery(Integer tenthsCelsius, int level, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        if (tenthsCelsius != null) intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsCelsius);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryBroadcastGivesTemperatureInCelsiusAndPostsEvents() {
        sendBattery(415, 80, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(41.5F, CoolManager.getInstance().getTemperature(), 0.001F);
        assertEquals(41.5F, CoolManager.getInstance().getTemp(), 0.001F);
        BatteryState state = (BatteryState) events.get(0);
        assertEquals(80, state.level);
        assertEquals(BatteryManager.BATTERY_PLUGGED_AC, state.status);
        assertEquals(41.5F, ((CoolEvent) events.get(1)).temperature, 0.001F);
    }

    @Test
    public void sameTemperaturePostsNoCoolEventAndMissingTemperatureKeepsLastReading() {
        sendBattery(300, 50, 0);
        events.clear();
        sendBattery(300, 51, 0);
        sendBattery(null, 52, 0);
        assertEquals(2, events.size());
        assertEquals(30F, CoolManager.getInstance().getTemperature(), 0.001F);
    }

    @Test
    public void formatterShowsOneDecimalInCelsiusOrFahrenheit() {
        assertEquals("1.5°C", TemperatureFormatter.formatTemperature(context, 1.5F, true));
        assertEquals("104.0°F", TemperatureFormatter.formatTemperature(context, 40F, false));
    }
}
