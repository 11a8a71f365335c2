package com.zaltano.clean.ui.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;
import com.phone.optimizer.tool.cleaner.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiTestActivityTest {

    @Before
    public void setUp() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    /**
     * Opened as the result page's WiFi card opens it, on a strong connected WiFi. initWifiData asks
     * getSystemService("") (a hidden name) for the WifiManager, gets null and finishes (WifiTestActivity.java:159-161):
     * the network is never read, the speed test message is dropped and the WiFi risk stays listed.
     */
    @Test
    public void finishesWithoutReadingTheWifiTheTestSet() {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"HomeNet\"");
        shadowOf(info).setRssi(-50);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        List<RiskGroup> risks = new ArrayList<>(Collections.singletonList(new RiskGroup(4, null)));
        VirusAppViewModel.getVirusAppInfoListData().setValue(risks);

        Intent intent = new Intent(app, WifiTestActivity.class).putExtra(WifiTestActivity.EXTRA_CLICK_SECURITY_POSITION, 0);
        WifiTestActivity activity = Robolectric.buildActivity(WifiTestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals("", ((TextView) activity.findViewById(R.id.a0z)).getText().toString());
        assertEquals(activity.getString(R.string.t7), ((TextView) activity.findViewById(R.id.a10)).getText().toString());
        assertEquals(1, VirusAppViewModel.getVirusAppInfoListData().getValue().size());
    }
}
