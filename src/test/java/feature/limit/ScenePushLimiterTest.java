package feature.limit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.android.newscene.helper.AdHandler;
import com.android.newscene.helper.AdHelper;
import com.android.newscene.helper.AutoRemindManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScenePushLimiterTest {
    private static final String CONFIG = "{\"use_new_ots\":0,\"scene_push\":["
            + "{\"type\":\"Boost\",\"interval\":3600000,\"max_count\":2}],"
            + "\"scene_push_top\":{\"app_boost\":{\"type\":\"Boost_Top\",\"max_count\":1}}}";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AdHelper.init(context, new AdHandler() {
            @Override public void preloadAd() { }
            @Override public void openResultPageForResult(Activity a, Intent d, int c) { }
            @Override public String getConfigString(String key) { return "ots_auto_remind_config".equals(key) ? CONFIG : ""; }
            @Override public float getTemperature() { return 0; }
            @Override public void logMessage(String msg) { }
            @Override public Class<?> getSplashActivityClass() { return null; }
            @Override public void openResultPage(Activity a, Intent d) { }
            @Override public void trackEvent(String k, String v) { }
            @Override public void trackEventName(String k) { }
            @Override public boolean getBooleanConfig(String n, boolean d) { return d; }
        });
    }

    private void moveLastShowBack(String scene, long millis) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putLong(scene + "_remind_show_time", System.currentTimeMillis() - millis).commit();
    }

    @Test
    public void aSceneWaitsForItsIntervalAfterBeingShown() {
        assertTrue(ScenePushLimiter.isInScenePushTimesLimit("Boost"));
        AutoRemindManager.recordSceneShown("Boost");
        assertFalse(ScenePushLimiter.isInScenePushTimesLimit("Boost"));
        moveLastShowBack("Boost", 3600000);
        assertTrue(ScenePushLimiter.isInScenePushTimesLimit("Boost"));
    }

    @Test
    public void aSceneStopsAtItsDailyCountEvenAfterTheInterval() {
        AutoRemindManager.recordSceneShown("Boost");
        AutoRemindManager.recordSceneShown("Boost");
        moveLastShowBack("Boost", 2 * 3600000);
        assertFalse(ScenePushLimiter.isInScenePushTimesLimit("Boost"));
    }

    @Test
    public void topScenesHaveACountAndNoInterval() {
        assertTrue(ScenePushLimiter.isInScenePushTimesLimit("Boost_Top"));
        AutoRemindManager.recordSceneShown("Boost_Top");
        assertFalse(ScenePushLimiter.isInScenePushTimesLimit("Boost_Top"));
    }

    @Test
    public void aSceneOutsideTheConfigIsNotLimited() {
        AutoRemindManager.recordSceneShown("Charge");
        assertTrue(ScenePushLimiter.isInScenePushTimesLimit("Charge"));
    }
}
