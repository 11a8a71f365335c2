package sdk.revenue;

import com.ad.report.common.CodeMapper;
import com.ad.report.common.SecondaryLineItem;

import app.ads.AdRevenueInfo;

/** Builds the mediation line item behind a paid AdRevenueInfo from what the event carries. */
public class AdRevenueInfoLookup {
    public static int formatCode(String format) {
        return CodeMapper.formatCode(format);
    }

    /**
     * The serving network, its ad source and the eCPM: the TradPlus loader fills the revenue with the ad's eCPM,
     * already per thousand impressions. Null without revenue.
     */
    public static SecondaryLineItem findLineItem(String source, AdRevenueInfo event) {
        Double ecpm = event.getRevenue();
        if (ecpm == null || ecpm <= 0) return null;
        return new SecondaryLineItem(CodeMapper.networkId(event.getNetwork()), event.getAdSourceId(), ecpm);
    }
}
