package app.config;

import java.util.List;

/** One placement's settings, as the placement config lists them. */
public class AdConfig {
    private String name;
    private String type;
    private String slot;
    private String source;
    private String provider;
    private long primaryLimit;
    private long secondaryLimit;
    private String primaryId;
    private String secondaryId;
    private List<String> includedIds;
    private List<String> excludedIds;
    private int order;
    private boolean enabled = true;
    private String scene;
    private boolean primaryFlag;
    private boolean secondaryFlag;
    private int style;
    private String contentDigest;

    public void setName(String name) { this.name = name; }
    public void setType(String type) { this.type = type; }
    public void setSlot(String slot) { this.slot = slot; }
    public void setSource(String source) { this.source = source; }
    public void setProvider(String provider) { this.provider = provider; }
    public void setPrimaryLimit(long primaryLimit) { this.primaryLimit = primaryLimit; }
    public void setSecondaryLimit(long secondaryLimit) { this.secondaryLimit = secondaryLimit; }
    public void setPrimaryId(String primaryId) { this.primaryId = primaryId; }
    public void setSecondaryId(String secondaryId) { this.secondaryId = secondaryId; }
    public void setIncludedIds(List<String> includedIds) { this.includedIds = includedIds; }
    public void setExcludedIds(List<String> excludedIds) { this.excludedIds = excludedIds; }
    public void setOrder(int order) { this.order = order; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setScene(String scene) { this.scene = scene; }
    public void setPrimaryFlag(boolean primaryFlag) { this.primaryFlag = primaryFlag; }
    public void setSecondaryFlag(boolean secondaryFlag) { this.secondaryFlag = secondaryFlag; }
    public void setStyle(int style) { this.style = style; }
    public void setContentDigest(String contentDigest) { this.contentDigest = contentDigest; }

    public String getName() { return name; }
    public String getConfigId() { return name; }
    /** The network: picks the loader. */
    public String getAdType() { return type; }
    /** The ad format: native, banner, interstitial or splash. */
    public String getAdFormat() { return slot; }
    public String getSourceId() { return source; }
    public String getBannerSize() { return provider; }
    /** How long a loaded ad stays fresh, in milliseconds (0: no limit). */
    public long getExpiryMillis() { return primaryLimit; }
    /** How many requests the network may fail in a row before the placement rests (0: no limit). */
    public long getFailureLimit() { return secondaryLimit; }
    public String getAdUnitId() { return primaryId; }
    public String getUnitId() { return primaryId; }
    public String getAppId() { return secondaryId; }
    public List<String> getAllowedIds() { return includedIds; }
    public List<String> getAllowedFields() { return includedIds; }
    public List<String> getEnabledAssets() { return includedIds; }
    public List<String> getExcludedIds() { return excludedIds; }
    public int getOrientation() { return order; }
    public boolean isEnabled() { return enabled; }
    public String getScene() { return scene; }
    public boolean isShowAppIcon() { return primaryFlag; }
    public boolean isSecondaryFlag() { return secondaryFlag; }
    public int getStyle() { return style; }
    public int getSplashParamValue() { return style; }
    public String getConfigHash() { return contentDigest; }

    @Override
    public String toString() {
        return name + "/" + type + "/" + slot + "/" + primaryId;
    }
}
