// Stand-in for the TradPlus SDK, not served: called members only; a load answers no fill, nothing is shown.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceName;
    public String adSourceId;
    public String ecpm;
    public String ecpmPrecision;
    public String ecpmExact;
    public boolean isBiddingNetwork;
    public ConfigBean configBean;

    public static class ConfigBean {
        private String unitId;

        public String getUnitId() { return unitId; }
    }
}
