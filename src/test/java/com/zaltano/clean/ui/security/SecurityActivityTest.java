package com.zaltano.clean.ui.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;
import com.phone.optimizer.tool.cleaner.R;
import com.lorlebex.sdk.cloudscan.b;
import com.lorlebex.sdk.data.PrefsHelper;
import com.lorlebex.service.CloudScanService;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {
    private Application app;
    private String badMd5;

    private String install(String pkg, String content) throws Exception {
        File apk = new File(app.getCacheDir(), pkg + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(content.getBytes("UTF-8"));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, md5));
    }

    @Before
    public void setUp() throws Exception {
        com.zaltano.clean.app.MainProcess.setUp();
        app = RuntimeEnvironment.getApplication();
        badMd5 = install("com.example.bad", "a trojan apk");
        install("com.example.good", "a harmless apk");
    }

    /**
     * The tile's intent; the cloud scan through b and the replacement server reports the listed package, and
     * scanFinish stops in its second risk collection: every AppPrefs key there is the hidden "", so the date stamp
     * (a String) is read back where the first collection stored its Booleans (SecurityRiskHelper.kt:115).
     */
    @Test
    public void cloudScanFindsTheListedAppThenStopsInTheRiskCollection() throws Exception {
        CloudScanService service = new CloudScanService(0, Collections.singletonMap(badMd5, 1));
        app.getSharedPreferences(PrefsHelper.PREFS, Context.MODE_PRIVATE).edit().putString(b.SERVICE_URL_KEY, service.url()).commit();
        ActivityController<SecurityActivity> controller =
                Robolectric.buildActivity(SecurityActivity.class, new Intent(app, SecurityActivity.class));
        try {
            ClassCastException stop = assertThrows(ClassCastException.class, () -> {
                controller.setup();
                for (int i = 0; i < 500; i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            });
            assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getClassName().contains("startQuickScan")));
            SecurityActivity activity = controller.get();
            assertEquals("100%", ((TextView) activity.findViewById(R.id.progress)).getText().toString());
            assertNull(VirusAppViewModel.getVirusAppInfoListData().getValue());
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            service.stop();
        }
    }
}
