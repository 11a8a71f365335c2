package com.android.newscene.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import com.android.newscene.R;
import com.android.newscene.activity.AppInstallActivity;
import com.android.newscene.activity.PCChargeRemindActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneReceiverTest {
    /** Stands for the app's start screen that the scenes open. */
    public static class StartScreen extends Activity { }

    private Application app;
    private Class<?> startScreen = StartScreen.class;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdHelper.init(app, new AdHandler() {
            @Override public void preloadAd() { }
            @Override public void openResultPageForResult(Activity a, Intent d, int c) { }
            @Override public String getConfigString(String key) { return ""; }
            @Override public float getTemperature() { return 40; }
            @Override public void logMessage(String msg) { }
            @Override public Class<?> getSplashActivityClass() { return startScreen; }
            @Override public void openResultPage(Activity a, Intent d) { }
            @Override public void trackEvent(String k, String v) { }
            @Override public void trackEventName(String k) { }
            @Override public boolean getBooleanConfig(String n, boolean d) { return d; }
        });
    }

    private Intent nextScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aChargerConnectionShowsTheChargeReminderWhoseButtonOpensBatterySaver() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Intent reminder = nextScreen();
        assertEquals(PCChargeRemindActivity.class.getName(), reminder.getComponent().getClassName());

        PCChargeRemindActivity screen = Robolectric.buildActivity(PCChargeRemindActivity.class, reminder).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.findViewById(R.id.goBtn).performClick();
        Intent job = nextScreen();
        assertEquals(StartScreen.class.getName(), job.getComponent().getClassName());
        assertEquals("BatterySaver", job.getStringExtra("intent_goto"));
    }

    @Test
    public void anInstallShowsItsReminderUntilTodaysBoxIsTicked() {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        // Robolectric does not hand package broadcasts to manifest receivers: the receiver is called as the system would.
        new SceneReceiver().onReceive(app, added);
        Intent reminder = nextScreen();
        assertNotNull(reminder);
        assertEquals(AppInstallActivity.class.getName(), reminder.getComponent().getClassName());
        assertEquals("com.example.game", AppUninstallManager.installedPackageName);

        AppInstallActivity screen = Robolectric.buildActivity(AppInstallActivity.class, reminder).setup().get();
        ((android.widget.CompoundButton) screen.findViewById(R.id.checkBox)).setChecked(true);
        new SceneReceiver().onReceive(app, added);
        assertNull(nextScreen());
    }

    @Test
    public void withoutAStartScreenTheInstallReminderClosesOnScan() {
        startScreen = null;
        Intent reminder = new Intent(app, AppInstallActivity.class);
        AppInstallActivity screen = Robolectric.buildActivity(AppInstallActivity.class, reminder).setup().get();
        screen.findViewById(R.id.scan_now).performClick();
        assertTrue(screen.isFinishing());
    }
}
