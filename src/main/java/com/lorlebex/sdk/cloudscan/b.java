package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DeviceInfo;
import com.lorlebex.sdk.data.PrefsHelper;
import com.lorlebex.sdk.data.Region;
import com.lorlebex.sdk.data.ScanItem;
import common.scan.ScanRequest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cloud scan front end: collects the user's packages, sends them to the scan service at the
 * address stored under "service_url" in the SDK's preferences (by default the replacement service
 * on this machine), and reports to a ScanListener on the main thread.
 */
public class b {
    public static final String SERVICE_URL_KEY = "service_url";
    private static final String DEFAULT_SERVICE_URL = "http://127.0.0.1:8765/scan";

    private final Context context;
    private final Region region;
    private final int connectTimeout;
    private final int readTimeout;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean cancelled;

    private b(Builder builder) {
        context = builder.context.getApplicationContext();
        region = builder.region;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
    }

    public static Builder c(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private Region region = Region.INTL;
        private int connectTimeout = 30000;
        private int readTimeout = 30000;

        Builder(Context context) {
            this.context = context;
        }

        public Builder e(Region region) {
            this.region = region;
            return this;
        }

        public Builder d(int connectTimeoutMs) {
            connectTimeout = connectTimeoutMs;
            return this;
        }

        public Builder f(int readTimeoutMs) {
            readTimeout = readTimeoutMs;
            return this;
        }

        public b c() {
            return new b(this);
        }
    }

    /** Starts a scan of the installed user apps. */
    public void M(final ScanListener listener) {
        cancelled = false;
        post(listener::onStart);
        executor.execute(() -> {
            try {
                String serviceUrl = PrefsHelper.getString(context, SERVICE_URL_KEY, DEFAULT_SERVICE_URL);
                if (!CloudScanClient.isNetworkConnected(context) || serviceUrl.isEmpty()) {
                    post(() -> listener.onError(-1, "scan service not reachable"));
                    return;
                }
                List<ScanItem> items = collectItems();
                List<AppInfo> result = new CloudScanClient(context, connectTimeout, readTimeout)
                        .scan(serviceUrl, buildRequest(items).toString(), items);
                for (int i = 0; i < result.size(); i++) {
                    final int current = i + 1;
                    final AppInfo info = result.get(i);
                    post(() -> listener.onItemScanned(current, result.size(), info));
                }
                post(() -> listener.onResult(result));
                post(listener::onFinish);
            } catch (ErrorCodeException e) {
                post(() -> listener.onError(e.code, "scan service answered " + e.code));
            } catch (Exception e) {
                post(() -> listener.onError(-2, String.valueOf(e.getMessage())));
            }
        });
    }

    /** Stops reporting to the listener. */
    public void B() {
        cancelled = true;
    }

    private void post(Runnable callback) {
        main.post(() -> {
            if (!cancelled) {
                callback.run();
            }
        });
    }

    private List<ScanItem> collectItems() throws Exception {
        PackageManager pm = context.getPackageManager();
        Set<String> interest = new HashSet<>();
        for (AppInfo app : InterestListStore.loadInterestList(context)) {
            interest.add(app.getMd5().toLowerCase());
        }
        List<ScanItem> items = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_SIGNATURES)) {
            ApplicationInfo app = info.applicationInfo;
            if (app == null || app.sourceDir == null || PackageInfoCollector.isSystemApp(info)
                    || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            ScanRequest request = new ScanRequest(app.sourceDir);
            PackageScanTask task = new PackageScanTask(context, request);
            task.fillAppInfo(info, String.valueOf(pm.getApplicationLabel(app)));
            ScanItem item = task.call();
            if (item != null && item.getMd5() != null && item.getMd5().length() >= 32) {
                item.setSystemApp(request.isSystemApp());
                item.setCertSha1(request.getCertSha1());
                item.setInterest(interest.contains(item.getMd5().toLowerCase()));
                items.add(item);
            }
        }
        return items;
    }

    private JSONObject buildRequest(List<ScanItem> items) throws Exception {
        JSONObject request = new JSONObject();
        request.put("region", region.name());
        for (DeviceInfo device : DeviceDataProvider.buildDataItems(context, Collections.singletonList("device_id"))) {
            request.put(device.getKey(), device.getValue());
        }
        JSONArray pks = new JSONArray();
        for (ScanItem item : items) {
            pks.put(new JSONObject().put("md5", item.getMd5()).put("pkg", item.getPackageName())
                    .put("size", item.getSizeInBytes()).put("cert", item.getCertSha1()));
        }
        request.put("pks", pks);
        return request;
    }
}
