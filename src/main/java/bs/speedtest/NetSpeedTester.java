package bs.speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download speed test: reads the test file for at most {@link #MAX_TEST_MS} on a worker thread and
 * reports the speed in bytes per second while it runs and once at the end. The file's address is the
 * system property {@link #URL_PROPERTY}, else {@link #DEFAULT_URL}.
 */
public class NetSpeedTester {
    public static final String URL_PROPERTY = "speedtest.download.url";
    public static final String DEFAULT_URL = "https://speed.cloudflare.com/__down?bytes=10000000";
    static final long MAX_TEST_MS = 10_000L;
    static final long UPDATE_INTERVAL_MS = 500L;
    private static final int TIMEOUT_MS = 8_000;

    public interface DownloadListener {
        void onDownloadError();

        void onDownloadResult(long downloadSpeed);

        void onDownloadSpeedUpdate(long downloadSpeed);
    }

    public static void startDownloadTest(final DownloadListener listener) {
        new Thread(() -> runDownloadTest(System.getProperty(URL_PROPERTY, DEFAULT_URL), listener),
                "NetSpeedTester").start();
    }

    /** Bytes per second for bytes read in elapsedMs milliseconds; 0 ms counts as 1. */
    static long bytesPerSecond(long bytes, long elapsedMs) {
        return bytes * 1000L / Math.max(1L, elapsedMs);
    }

    static void runDownloadTest(String address, DownloadListener listener) {
        HttpURLConnection connection = null;
        long total = 0;
        long start = System.currentTimeMillis();
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            start = System.currentTimeMillis();
            long lastUpdate = start;
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = connection.getInputStream()) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    total += n;
                    long now = System.currentTimeMillis();
                    if (now - lastUpdate >= UPDATE_INTERVAL_MS) {
                        lastUpdate = now;
                        listener.onDownloadSpeedUpdate(bytesPerSecond(total, now - start));
                    }
                    if (now - start >= MAX_TEST_MS) {
                        break;
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            total = 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (total <= 0) {
            listener.onDownloadError();
        } else {
            listener.onDownloadResult(bytesPerSecond(total, System.currentTimeMillis() - start));
        }
    }
}
