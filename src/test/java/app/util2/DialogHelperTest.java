package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import com.phone.optimizer.tool.cleaner.R;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The vault's confirm dialog: texts come from the aapt-built resources; only the positive button runs the action. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void confirmRunsTheActionOnlyOnThePositiveButton() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean ran = new AtomicBoolean();

        DialogHelper.showConfirmDialog(activity, () -> ran.set(true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.os), message.getText().toString());
        assertEquals("ov", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ran.get());

        AtomicReference<Thread> worker = new AtomicReference<>();
        DialogHelper.showWarningDialog(activity, () -> worker.set(Thread.currentThread()));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && worker.get() == null; i++) Thread.sleep(10);
        assertNotNull(worker.get());
        assertNotEquals(Looper.getMainLooper().getThread(), worker.get());
    }
}
