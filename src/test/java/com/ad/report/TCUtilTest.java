package com.ad.report;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.os.Bundle;

import app.ads.AdManager;
import app.ads.AdRevenueEvent;
import app.ads.AdRevenueInfo;
import app.ads.AdValueEvent;
import app.config.FirebaseHelper;
import app.listener.GlobalAdListener;
import com.google.android.gms.ads.AdValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TCUtilTest {
    private static double[] reportedRevenues() {
        List<Double> values = new ArrayList<>();
        for (Bundle event : FirebaseHelper.AnalyticsManager.getLoggedEvents()) {
            if ("Ad_Impression_Revenue".equals(event.getString("event"))) {
                values.add(Double.parseDouble(event.getString("value")));
            }
        }
        return values.stream().mapToDouble(Double::doubleValue).toArray();
    }

    @Test
    public void eachPaidImpressionReportsItsEcpmAndAnUnpaidOneNone() {
        Application app = RuntimeEnvironment.getApplication();
        TCUtil.init(app);
        GlobalAdListener listener = AdManager.getInstance(app).getGlobalListener();
        AdValue paid = new AdValue() {
            @Override
            public long getValueMicros() {
                return 3000;
            }
        };

        listener.onTypedEvent(app, "max_unit", new AdRevenueEvent(0.0125, "max_unit", "BANNER", "home", "1.0", "AppLovin", "max_source", "exact"));
        listener.onModelEvent(app, "admob_unit", new AdValueEvent(paid, "admob_unit", "home", "NATIVE", "1.0", null));
        listener.onCustomEvent(app, "tp_unit", new AdRevenueInfo(12.5, "tp_unit", "NATIVE", "home", "1.0", "Meta", "tp_source", "exact"));
        listener.onTypedEvent(app, "max_unit", new AdRevenueEvent(0, "max_unit", "BANNER", "home", "1.0", "AppLovin", "max_source", "exact"));

        // Ad_Impression_Revenue carries the eCPM over 1000: 12.5, 3.0 and 12.5, and nothing for the unpaid one.
        assertArrayEquals(new double[] {0.0125, 0.003, 0.0125}, reportedRevenues(), 1e-9);
    }
}
