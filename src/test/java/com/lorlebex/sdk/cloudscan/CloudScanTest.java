package com.lorlebex.sdk.cloudscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.PrefsHelper;
import com.lorlebex.sdk.data.Region;
import com.lorlebex.service.CloudScanService;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudScanTest {
    private Context context;
    private String badMd5;

    private static class Recorder extends ScanListener {
        final List<Integer> progress = new ArrayList<>();
        List<AppInfo> result;
        Integer error;
        boolean finished;

        @Override public void onStart() { }
        @Override public void onError(int errorCode, String errorMsg) { error = errorCode; }
        @Override public void onResult(List<AppInfo> scanResult) { result = scanResult; }
        @Override public void onItemScanned(int score, int total, AppInfo appInfo) { progress.add(score); }
        @Override public void onFinish() { finished = true; }
    }

    private String install(String pkg, String content) throws Exception {
        File apk = new File(context.getCacheDir(), pkg + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(content.getBytes("UTF-8"));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, md5));
    }

    private Recorder scan() throws Exception {
        Recorder recorder = new Recorder();
        b client = b.c(context).e(Region.INTL).d(3000).f(3000).c();
        client.M(recorder);
        for (int i = 0; i < 500 && !recorder.finished && recorder.error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder;
    }

    private void pointAt(String url) {
        context.getSharedPreferences(PrefsHelper.PREFS, Context.MODE_PRIVATE).edit().putString(b.SERVICE_URL_KEY, url).commit();
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        badMd5 = install("com.example.bad", "a trojan apk");
        install("com.example.good", "a harmless apk");
    }

    @Test
    public void theListedPackageComesBackWithItsVirusAndTheOtherAsUnknown() throws Exception {
        CloudScanService service = new CloudScanService(0, Collections.singletonMap(badMd5, 1));
        pointAt(service.url());
        try {
            Recorder recorder = scan();
            assertNull(recorder.error);
            assertEquals(2, recorder.result.size());
            assertEquals(2, recorder.progress.size());
            AppInfo bad = find(recorder.result, "com.example.bad");
            assertEquals(9, bad.getScore());
            assertEquals("Trojan.Agent", bad.getVirusName());
            assertEquals(1, find(recorder.result, "com.example.good").getScore());
        } finally {
            service.stop();
        }
    }

    @Test
    public void aVirusIdWithoutADescriptionLeavesThePackageUnknown() throws Exception {
        CloudScanService service = new CloudScanService(0, Collections.singletonMap(badMd5, 99));
        pointAt(service.url());
        try {
            Recorder recorder = scan();
            assertNull(recorder.error);
            assertEquals(1, find(recorder.result, "com.example.bad").getScore());
        } finally {
            service.stop();
        }
    }

    @Test
    public void aServiceThatIsDownEndsInAnErrorAndNoResult() throws Exception {
        CloudScanService service = new CloudScanService(0, Collections.singletonMap(badMd5, 1));
        String url = service.url();
        service.stop();
        pointAt(url);
        Recorder recorder = scan();
        assertNotNull(recorder.error);
        assertNull(recorder.result);
    }

    private static AppInfo find(List<AppInfo> list, String pkg) {
        for (AppInfo info : list) {
            if (info.getPackageName().equals(pkg)) {
                return info;
            }
        }
        throw new AssertionError(pkg);
    }
}
