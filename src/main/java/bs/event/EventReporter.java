package bs.event;

import com.zaltano.clean.app.CleanApp;

import java.util.HashMap;
import java.util.Map;

/** Reports one event with one named value to every analytics sink. */
public class EventReporter {
    public static void report(String name, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        app.analytics2.EventReporter.reportEvent(CleanApp.getContext(), name, null, params);
    }
}
