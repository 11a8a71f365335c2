package com.zaltano.clean.ui.permissionguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.phone.optimizer.tool.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CleanGuideActivityTest {
    @Test
    public void allowWithNoUsageAccessScreenShowsTheNotFoundDialog() {
        CleanGuideActivity activity = Robolectric.buildActivity(CleanGuideActivity.class).setup().get();
        activity.findViewById(R.id.eu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.n1), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
