package com.zaltano.clean.ui.permissionguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.phone.optimizer.tool.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    @Test
    public void theStorageDialogComesBackAfterARecreate() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new Android11StoragePerDialog(new Android11StoragePerDialog.DialogListener() {
            @Override public void onConfirm() {}
            @Override public void cancel() {}
        }).show(screen.get().getSupportFragmentManager(), "storage");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("storage") instanceof Android11StoragePerDialog);
    }
}
