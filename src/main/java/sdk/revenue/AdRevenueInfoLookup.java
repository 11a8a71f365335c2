package sdk.revenue;

import com.ad.report.common.CodeMapper;
import com.ad.report.common.SecondaryLineItem;

import app.ads.AdRevenueInfo;

/** Looks up the mediation line item behind a paid AdRevenueInfo; no mediation line items are kept in this app. */
public class AdRevenueInfoLookup {
    public static int formatCode(String format) {
        return CodeMapper.formatCode(format);
    }

    public static SecondaryLineItem findLineItem(String source, AdRevenueInfo event) {
        return null;
    }
}
