package app.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltano.clean.ui.junkclean.CleanJunkActivity;
import com.phone.optimizer.tool.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanGuideManagerTest {
    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void theExitPromptsButtonOpensJunkClean() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScanGuideManager guide = ScanGuideManager.getInstance();
        assertTrue(guide.canShowDialog());
        guide.showGuide(home);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(guide.canShowDialog());
        dialog.findViewById(R.id.eq).performClick();
        assertEquals(CleanJunkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
