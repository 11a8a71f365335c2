package sdk.admob;

import com.ad.report.common.CodeMapper;
import com.ad.report.common.SecondaryLineItem;

import app.ads.AdValueEvent;

/** Builds the mediation line item behind a paid AdValueEvent from what the event carries. */
public class AdValueLookup {
    public static int formatCode(String format) {
        return CodeMapper.formatCode(format);
    }

    /**
     * The serving network, the ad unit (the id TCUtil.sendImpData caches AdMob's data under) and the eCPM: the
     * impression's value in micros over 1000. Null without a value.
     */
    public static SecondaryLineItem findLineItem(String source, AdValueEvent event) {
        Double micros = event.getValueMicros();
        if (micros == null || micros <= 0) return null;
        return new SecondaryLineItem(CodeMapper.networkId(event.getNetwork()), event.getAdUnit(), micros / 1000);
    }
}
