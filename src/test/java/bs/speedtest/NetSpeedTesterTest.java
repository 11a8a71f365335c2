package bs.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.After;
import org.junit.Test;

public class NetSpeedTesterTest {
    private final CountDownLatch done = new CountDownLatch(1);
    private final AtomicLong result = new AtomicLong(-1);
    private final AtomicBoolean error = new AtomicBoolean();
    private final NetSpeedTester.DownloadListener listener = new NetSpeedTester.DownloadListener() {
        @Override
        public void onDownloadError() {
            error.set(true);
            done.countDown();
        }

        @Override
        public void onDownloadResult(long downloadSpeed) {
            result.set(downloadSpeed);
            done.countDown();
        }

        @Override
        public void onDownloadSpeedUpdate(long downloadSpeed) {
            assertTrue(downloadSpeed > 0);
        }
    };

    @After
    public void clearSetting() {
        System.clearProperty(NetSpeedTester.URL_PROPERTY);
    }

    @Test
    public void measuresDownloadFromTheConfiguredServer() throws Exception {
        try (LocalFileServer server = new LocalFileServer(2 * 1024 * 1024)) {
            System.setProperty(NetSpeedTester.URL_PROPERTY, server.url("/file"));
            long start = System.currentTimeMillis();
            NetSpeedTester.startDownloadTest(listener);
            assertTrue(done.await(20, TimeUnit.SECONDS));
            long elapsed = System.currentTimeMillis() - start;
            assertFalse(error.get());
            // the whole file arrived within elapsed ms, so the speed is at least size / elapsed
            assertTrue(result.get() >= NetSpeedTester.bytesPerSecond(2 * 1024 * 1024, elapsed));
        }
    }

    @Test
    public void httpErrorOrNoServerReportsError() throws Exception {
        try (LocalFileServer server = new LocalFileServer(10)) {
            NetSpeedTester.runDownloadTest(server.url("/missing"), listener);
            assertTrue(error.get());
        }
        error.set(false);
        NetSpeedTester.runDownloadTest("http://127.0.0.1:1/file", listener);
        assertTrue(error.get());
        assertEquals(-1, result.get());
    }

    @Test
    public void speedIsBytesPerSecond() {
        assertEquals(4_000_000L, NetSpeedTester.bytesPerSecond(2_000_000L, 500L));
        assertEquals(1_500L, NetSpeedTester.bytesPerSecond(1_500L, 1_000L));
        assertEquals(1_000_000L, NetSpeedTester.bytesPerSecond(1_000L, 0L));
    }
}
