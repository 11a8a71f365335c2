package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.cache.AdController;
import app.ads2.AdHelper;
import app.listener.AdListener3;
import app.model.AdSettingsRegistry;
import com.simple.mpsdk.adloader.AdListenerWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdStackTest {

    /** Records what a screen hears back. */
    static class Recorder extends AdHelper.AdCallback {
        final List<String> events = new ArrayList<>();

        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onError(String placementId, String adUnitId) { events.add("error"); }
        @Override public void onErrorCode(String placementId, String adUnitId, int code) { events.add("code " + code); }
        @Override public void onAdUnavailable(String placementId, String adUnitId) { events.add("unavailable"); }
        @Override public void onAdClosed() { events.add("closed"); }
    }

    private static app.config.AdConfig placement(String name, String type, String unit) {
        app.config.AdConfig config = new app.config.AdConfig();
        config.setName(name);
        config.setType(type);
        config.setPrimaryId(unit);
        return config;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenLoadWithNoPlacementConfigComesBackAsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        Recorder screen = new Recorder();

        AdHelper.loadAd(activity, container, "", 4, screen);
        idle();

        assertEquals(Arrays.asList("error"), screen.events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void noAdAvailableIsNotReportedAsAnError() {
        Recorder screen = new Recorder();
        AdController controller = new AdController(RuntimeEnvironment.getApplication());
        controller.setListener(screen);
        AdListenerWrapper result = new AdListenerWrapper("home", "unit-1", null, controller);

        result.onFailed(3);
        result.onFailed(9);

        assertEquals(Arrays.asList("unavailable", "error", "code 9"), screen.events);
    }

    @Test
    public void dismissedAdReachesTheScreenAsClosed() {
        final List<String> heard = new ArrayList<>();
        AdListener3 splash = new AdListener3() {
            @Override public void onAdClosed(String placementId, String adUnitId) { heard.add("closed " + placementId); }
        };

        splash.onAdDismissed("splash", "unit-1");

        assertEquals(Arrays.asList("closed splash"), heard);
    }

    @Test
    public void placementLookupSkipsSwitchedOffPlacements() {
        app.config.AdConfig off = placement("home", "network", "unit-off");
        off.setEnabled(false);
        app.config.AdConfig on = placement("home", "network", "unit-on");
        AdSettingsRegistry registry = new AdSettingsRegistry();
        registry.setConfigs(Arrays.asList(off, on, placement("result", "network", "unit-2")));

        assertEquals("unit-on", registry.getConfig("home").getAdUnitId());
        assertEquals("unit-2", registry.getConfig("result").getAdUnitId());
        assertEquals(null, registry.getConfig("splash"));
    }
}
