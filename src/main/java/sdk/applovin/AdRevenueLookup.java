package sdk.applovin;

import com.ad.report.common.CodeMapper;
import com.ad.report.common.SecondaryLineItem;

import app.ads.AdRevenueEvent;

/** Looks up the mediation line item behind a paid AdRevenueEvent; no mediation line items are kept in this app. */
public class AdRevenueLookup {
    public static int formatCode(String format) {
        return CodeMapper.formatCode(format);
    }

    public static SecondaryLineItem findLineItem(String source, AdRevenueEvent event) {
        return null;
    }
}
