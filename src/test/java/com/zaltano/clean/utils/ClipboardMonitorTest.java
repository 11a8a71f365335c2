package com.zaltano.clean.utils;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ClipboardMonitorTest {
    @Test
    public void repeatsMoveToTopAndEmptyClipsAreNotKept() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardMonitor monitor = ClipboardMonitor.getInstance();
        monitor.init(context);
        monitor.clear();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        cm.setPrimaryClip(ClipData.newPlainText("", "one"));
        cm.setPrimaryClip(ClipData.newPlainText("", "two"));
        cm.setPrimaryClip(ClipData.newPlainText("", "one"));
        cm.setPrimaryClip(ClipData.newPlainText("", ""));
        cm.setPrimaryClip(ClipData.newPlainText("", "   "));
        assertEquals(Arrays.asList("one", "two"), monitor.getHistory());

        monitor.setEnabled(false);
        cm.setPrimaryClip(ClipData.newPlainText("", "three"));
        monitor.setEnabled(true);
        assertEquals(Arrays.asList("one", "two"), monitor.getHistory());

        monitor.clear();
        assertEquals(Collections.emptyList(), monitor.getHistory());
    }
}
