package app.json;

import org.json.JSONObject;

/** Optional values of a JSON object: null when the object or the key is missing or of another type. */
public class JsonUtils {
    private static Object get(JSONObject obj, String key) {
        return obj != null && obj.has(key) && !obj.isNull(key) ? obj.opt(key) : null;
    }

    public static String getString(JSONObject obj, String key) {
        Object v = get(obj, key);
        return v instanceof String ? (String) v : null;
    }

    public static Boolean getBoolean(JSONObject obj, String key) {
        Object v = get(obj, key);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    public static Integer getInteger(JSONObject obj, String key) {
        Object v = get(obj, key);
        return v instanceof Integer ? (Integer) v : null;
    }

    public static Long getLong(JSONObject obj, String key) {
        Object v = get(obj, key);
        return v instanceof Number ? Long.valueOf(((Number) v).longValue()) : null;
    }
}
