package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.analytics.AnalyticsHelper;
import com.bytedance.applog.AppLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventReporterTest {
    private static JSONObject lastParams(String event) {
        List<String> events = AppLog.getEvents();
        int i = events.lastIndexOf(event);
        assertTrue(event + " reached AppLog", i >= 0);
        return AppLog.getEventParams().get(i);
    }

    @Test
    public void screenEventReachesAppLogWithLabel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsHelper.trackEventWithLabel(app, "junk_clean_done", "home");
        assertEquals("home", lastParams("junk_clean_done").getString("label"));
    }

    @Test
    public void commonValuesOnlyWhenAsked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventReporter.registerConfigValue("user_group", "b");
        Map<String, Object> params = Collections.singletonMap("value", (Object) 3);
        EventReporter.reportAlwaysToSdkBundle(app, "boost_done", null, params);
        JSONObject sent = lastParams("boost_done");
        assertEquals("b", sent.getString("user_group"));
        assertEquals(3, sent.getInt("value"));
        assertFalse(EventReporter.buildParams(null, params, false).containsKey("user_group"));
        assertFalse(EventReporter.buildParams("", null, false).containsKey("label"));
    }
}
