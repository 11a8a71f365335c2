package feature.limit;

import com.android.newscene.helper.RemoteConfig;
import com.android.newscene.helper.SceneSettings;
import org.json.JSONArray;
import org.json.JSONObject;

/** The limits of the reminder config ("scene_push", "scene_push_top"): shows a day and the interval between two. */
public class ScenePushLimiter {

    public static boolean isInScenePushTimesLimit(String type) {
        JSONObject scene = findScene(type);
        if (scene == null) {
            return true;
        }
        SceneSettings settings = SceneSettings.getInstance();
        int shown = settings.getIntValue(type + "_shown_today", 0);
        if (shown >= scene.optInt("max_count", Integer.MAX_VALUE)) {
            return false;
        }
        long last = settings.getRemindShowTime(type);
        return last == 0 || System.currentTimeMillis() - last >= scene.optLong("interval", 0);
    }

    private static JSONObject findScene(String type) {
        try {
            JSONObject config = new JSONObject(RemoteConfig.getAutoRemindConfig());
            JSONArray push = config.optJSONArray("scene_push");
            for (int i = 0; push != null && i < push.length(); i++) {
                if (type.equals(push.getJSONObject(i).optString("type"))) {
                    return push.getJSONObject(i);
                }
            }
            JSONObject top = config.optJSONObject("scene_push_top");
            if (top != null) {
                for (java.util.Iterator<String> it = top.keys(); it.hasNext(); ) {
                    JSONObject o = top.getJSONObject(it.next());
                    if (type.equals(o.optString("type"))) {
                        return o;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
