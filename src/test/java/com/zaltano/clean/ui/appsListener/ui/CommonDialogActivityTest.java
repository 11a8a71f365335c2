package com.zaltano.clean.ui.appsListener.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.app.MainProcess;
import com.zaltano.clean.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogActivityTest {
    @Test
    public void installPopupShowsAndOptimizeOpensTheSplash() {
        MainProcess.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDialogActivity.class)
                .putExtra(CommonDialogActivity.EXTRA_DIALOG_TYPE, CommonDialogActivity.DIALOG_TYPE_INSTALL);
        CommonDialogActivity activity = Robolectric.buildActivity(CommonDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = activity.mDialog.getDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.dt).isShown());
        View optimize = root.findViewById(R.id.du);
        assertTrue(optimize.isShown());

        optimize.performClick();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
