package com.zaltano.clean.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {
    private static Intent rate(AppCompatActivity host, int star) {
        RateUs dialog = RateUs.newInstance();
        dialog.show(host.getSupportFragmentManager(), "rate" + star);
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getDialog().getWindow().getDecorView();
        root.findViewById(star).performClick();
        View submit = root.findViewById(R.id.a1v);
        if (submit != null) {
            submit.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void lowRatingAsksForMailAndTopRatingOpensTheStoreOnce() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        Intent low = rate(host, R.id.y7);
        assertEquals(Intent.ACTION_CHOOSER, low.getAction());

        Intent top = rate(host, R.id.y9);
        assertNotEquals(Intent.ACTION_CHOOSER, top.getAction());
        assertTrue(PrefsHelper.getInstance().getBooleanOrDefault(RateUs.PREFS_KEY_NOT_SHOW_AGAIN, false));
    }
}
