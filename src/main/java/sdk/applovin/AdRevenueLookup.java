package sdk.applovin;

import com.ad.report.common.CodeMapper;
import com.ad.report.common.SecondaryLineItem;

import app.ads.AdRevenueEvent;

/** Builds the mediation line item behind a paid AdRevenueEvent from what the event carries. */
public class AdRevenueLookup {
    public static int formatCode(String format) {
        return CodeMapper.formatCode(format);
    }

    /** The serving network, its ad source and the eCPM (the impression's revenue times 1000); null without revenue. */
    public static SecondaryLineItem findLineItem(String source, AdRevenueEvent event) {
        Double revenue = event.getRevenue();
        if (revenue == null || revenue <= 0) return null;
        return new SecondaryLineItem(CodeMapper.networkId(event.getNetwork()), event.getAdSourceId(), revenue * 1000);
    }
}
