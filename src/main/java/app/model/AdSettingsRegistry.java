package app.model;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import app.config.AdConfig;

/** The placement config: every placement's settings plus its test and group maps. */
public class AdSettingsRegistry {
    private List<AdConfig> configs;
    private Map<String, Map<String, String>> abTestMap;
    private Map<String, Map<String, String>> groupMap;
    private String label;

    public void setConfigs(List<AdConfig> configs) { this.configs = configs; }
    public void setAbTestMap(Map<String, Map<String, String>> abTestMap) { this.abTestMap = abTestMap; }
    public void setGroupMap(Map<String, Map<String, String>> groupMap) { this.groupMap = groupMap; }
    public void setLabel(String label) { this.label = label; }

    public Map<String, Map<String, String>> getPrimaryMap() { return abTestMap; }
    public Map<String, Map<String, String>> getFallbackMap() { return groupMap; }
    public String getSessionId() { return label; }

    /** The enabled placement of that name, or null. */
    public AdConfig getConfig(String placementId) {
        if (configs != null) {
            for (AdConfig config : configs) {
                if (config != null && config.isEnabled() && TextUtils.equals(config.getName(), placementId)) {
                    return config;
                }
            }
        }
        return null;
    }
}
