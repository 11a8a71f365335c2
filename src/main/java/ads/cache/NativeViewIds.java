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

    // 广告视图 id（各加载器的叫法）
    private int titleId, bodyId, actionId, iconId, imageId, mediaId, adChoicesId, advertiserId, layoutId, customLayoutResId;

    public void setTitleId(int id) { titleId = id; }
    public void setHeadlineId(int id) { titleId = id; }
    public int getTitleId() { return titleId; }
    public int getHeadlineId() { return titleId; }
    public void setBodyId(int id) { bodyId = id; }
    public void setDetailId(int id) { bodyId = id; }
    public int getBodyId() { return bodyId; }
    public int getSubTitleId() { return bodyId; }
    public void setCallToActionId(int id) { actionId = id; }
    public void setActionId(int id) { actionId = id; }
    public void setActionButtonId(int id) { actionId = id; }
    public int getCallToActionId() { return actionId; }
    public void setIconId(int id) { iconId = id; }
    public int getIconId() { return iconId; }
    public void setImageId(int id) { imageId = id; }
    public void setImageCoverId(int id) { imageId = id; }
    public int getImageId() { return imageId; }
    public int getMainImageId() { return imageId; }
    public void setMediaId(int id) { mediaId = id; }
    public void setMediaCoverId(int id) { mediaId = id; }
    public int getMediaId() { return mediaId; }
    public int getMediaContainerId() { return mediaId; }
    public void setAdChoicesId(int id) { adChoicesId = id; }
    public void setAdChoicesContainerId(int id) { adChoicesId = id; }
    public int getAdChoicesId() { return adChoicesId; }
    public int getOptionsId() { return adChoicesId; }
    public void setAdvertiserId(int id) { advertiserId = id; }
    public void setSocialId(int id) { advertiserId = id; }
    public int getAdvertiserId() { return advertiserId; }
    public void setLayoutId(int id) { layoutId = id; }
    public int getLayoutId() { return layoutId; }
    public int getCustomLayoutResId() { return customLayoutResId; }
    public void setCustomLayoutResId(int id) { customLayoutResId = id; }
    /** The layout style (1 small … 5 tiny). */
    public int getLayoutType() { return clicks; }
    public int getSizeType() { return clicks; }
    public int getStyle() { return clicks; }
    public int getNetworkLayoutResId(String network) { return getCounter(network); }
    public int getNetworkLayoutType(String network) { return getExtra(network); }

    // AdConfig.Builder 的叫法
    public void setMaxAttempts(int v) { clicks = v; }
    public void setRetryDelay(int v) { errors = v; }
    public void setTimeout(int v) { failures = v; }
    public void setBatchSize(int v) { impressions = v; }
    public void setPriority(int v) { requests = v; }
    public void setCacheSize(int v) { loadTimeMs = v; }
    public void setPrefetchCount(int v) { showTimeMs = v; }
    public void setThreadCount(int v) { timeouts = v; }
    public void setLimit(int v) { fills = v; }
    public void setParameter(String key, int v) { putExtra(key, v); }
}
