package sdk.admob;

import com.ad.report.common.CodeMapper;
import com.ad.report.common.SecondaryLineItem;

import app.ads.AdValueEvent;

/** Looks up the mediation line item behind a paid AdValueEvent; no mediation line items are kept in this app. */
public class AdValueLookup {
    public static int formatCode(String format) {
        return CodeMapper.formatCode(format);
    }

    public static SecondaryLineItem findLineItem(String source, AdValueEvent event) {
        return null;
    }
}
