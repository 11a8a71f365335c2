package com.zaltano.clean.ui.boost;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneTapBoostActivityTest {

    @Test
    public void oneTapBoostStopsAtTheStarViewWhoseImageAttributeNameIsHidden() {
        try {
            Robolectric.buildActivity(OneTapBoostActivity.class).create();
            throw new AssertionError("StarCircleView reads its image from a hidden attribute name and gets no resource");
        } catch (RuntimeException expected) {
            Throwable cause = expected;
            while (cause.getCause() != null) cause = cause.getCause();
            assertTrue(cause instanceof Resources.NotFoundException);
        }
    }
}
