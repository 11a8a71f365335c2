package com.melnovio.speedwifilibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melnovio.speedwifilibrary.R;
import com.melnovio.speedwifilibrary.api.SpeedWiFiAccessPointInfo;

import app.analytics.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputPasswordDialogTest {
    private InputPasswordDialog show(String capabilities) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppContextHolder.setContext(activity);
        InputPasswordDialog d = new InputPasswordDialog("Home",
                new SpeedWiFiAccessPointInfo("Home", "00:11:22:33:44:55", capabilities), null);
        d.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    private static void type(InputPasswordDialog d, String text) {
        ((EditText) d.dialog.findViewById(R.id.password)).setText(text);
    }

    @Test
    public void connectStaysOffUntilThePasswordIsLongEnough() {
        InputPasswordDialog d = show("[WPA2-PSK-CCMP][ESS]");
        Button connect = d.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(connect.isEnabled());
        type(d, "1234567");
        assertFalse(connect.isEnabled());
        type(d, "12345678");
        assertTrue(connect.isEnabled());
        type(d, "");
        assertFalse(connect.isEnabled());
        type(d, "12345678");
        connect.performClick();
        assertFalse(d.isShowing());
        WifiManager wifi = (WifiManager) d.dialog.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        assertEquals("\"Home\"", wifi.getConfiguredNetworks().get(0).SSID);
    }

    @Test
    public void thePasswordIsTextWhetherShownOrHidden() {
        EditText field = (EditText) show("[WPA2-PSK-CCMP][ESS]").dialog.findViewById(R.id.password);
        for (int tap = 0; tap < 3; tap++) {
            assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
            long now = SystemClock.uptimeMillis();
            field.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth(), 0, 0));
        }
    }

    @Test
    public void wepNeedsFiveCharacters() {
        InputPasswordDialog d = show("[WEP]");
        type(d, "12345");
        assertTrue(d.dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
    }
}
