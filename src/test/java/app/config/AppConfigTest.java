package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.config2.ConfigSource;
import app.config2.RemoteConfigManager;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigTest {
    private JSONObject remote;

    @Before
    public void giveRemoteConfig() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        remote = new JSONObject("{\"ab_popup\":\"{\\\"max\\\":2}\",\"rate_show_count\":\"5\","
                + "\"security_enabled\":\"false\",\"wifi_speed_old_page\":\"1\",\"storage_dialog_ms\":\"x\"}");
        AppConfig.initialize(app);
        Field f = RemoteConfigManager.class.getDeclaredField("localSource");
        f.setAccessible(true);
        f.set(RemoteConfigManager.getInstance(app), new ConfigSource(app) {
            @Override
            public String getValue(String key) {
                return remote.optString(key, null);
            }
        });
    }

    @Test
    public void remoteValuesAreReadBack() throws Exception {
        assertEquals(2, new JSONObject(AppConfig.getAbConfig()).getInt("max"));
        assertEquals(5, AppConfig.getRetryCount());
        assertFalse(AppConfig.isFlagTwoEnabled());
        assertTrue(AppConfig.isFlagEighteenEnabled());
    }

    @Test
    public void missingOrBadValuesGiveDefaults() {
        assertEquals(5000L, AppConfig.getRequestTimeoutMs());
        assertEquals("{}", AppConfig.getAcConfig());
        assertTrue(AppConfig.isFlagSeventeenEnabled());
        assertEquals(7L, AppConfig.getLong("absent", 7L));
    }
}
