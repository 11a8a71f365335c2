package com.zaltano.clean.ui.clipboardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.utils.ClipboardMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MgrClipboardActivityTest {
    @Test
    public void listsCopiedTextsNewestFirstAndClears() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardMonitor.getInstance().init(context);
        ClipboardMonitor.getInstance().clear();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", "first"));
        cm.setPrimaryClip(ClipData.newPlainText("", "second"));

        MgrClipboardActivity activity = Robolectric.buildActivity(MgrClipboardActivity.class,
                new Intent(context, MgrClipboardActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.clipboard_manager_data);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("second", ((TextView) list.getLayoutManager().findViewByPosition(0)).getText().toString());
        assertEquals("first", ((TextView) list.getLayoutManager().findViewByPosition(1)).getText().toString());

        activity.findViewById(R.id.clipboard_clear).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0
                && cm.getPrimaryClip().getItemAt(0).getText() != null
                && cm.getPrimaryClip().getItemAt(0).getText().length() > 0);
    }
}
