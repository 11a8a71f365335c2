package ads.cache;

import java.util.HashMap;
import java.util.Map;

public class NativeViewIds {
    // 预设字段（int）
    private int clicks;
    private int errors;
    private int failures;
    private int impressions;
    private int requests;
    private int loadTimeMs;
    private int showTimeMs;
    private int timeouts;
    private int fills;
    private int retries;

    // 自由扩展字段
    private Map<String, Integer> counters = new HashMap<>();
    private Map<String, Integer> extras = new HashMap<>();

    // 预设字段 getter/setter
    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public int getErrors() {
        return errors;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public int getFailures() {
        return failures;
    }

    public void setFailures(int failures) {
        this.failures = failures;
    }

    public int getImpressions() {
        return impressions;
    }

    public void setImpressions(int impressions) {
        this.impressions = impressions;
    }

    public int getRequests() {
        return requests;
    }

    public void setRequests(int requests) {
        this.requests = requests;
    }

    public int getLoadTimeMs() {
        return loadTimeMs;
    }

    public void setLoadTimeMs(int loadTimeMs) {
        this.loadTimeMs = loadTimeMs;
    }

    public int getShowTimeMs() {
        return showTimeMs;
    }

    public void setShowTimeMs(int showTimeMs) {
        this.showTimeMs = showTimeMs;
    }

    public int getTimeouts() {
        return timeouts;
    }

    public void setTimeouts(int timeouts) {
        this.timeouts = timeouts;
    }

    public int getFills() {
        return fills;
    }

    public void setFills(int fills) {
        this.fills = fills;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getCounter(String key) {
        try {
            return counters.get(key);
        } catch (Exception ignored) {
        }
        return 0;
    }

    // 扩展字段 getter/setter
    public int getExtra(String key) {
        try {
            return extras.get(key);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public void putExtra(String key, int value) {
        try {
            extras.put(key, value);
        } catch (Exception ignored) {
        }
    }
}
