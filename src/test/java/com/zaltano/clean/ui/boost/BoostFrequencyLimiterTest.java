package com.zaltano.clean.ui.boost;

import static org.junit.Assert.assertFalse;

import app.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoostFrequencyLimiterTest {

    @Test
    public void withoutAFrequencyConfigNoAutoBoostIsAllowed() {
        AppPrefs.getInstance().init(RuntimeEnvironment.getApplication());
        assertFalse(BoostFrequencyLimiter.canBoost());
        BoostFrequencyLimiter.recordBoost();
        assertFalse(BoostFrequencyLimiter.canBoost());
    }
}
