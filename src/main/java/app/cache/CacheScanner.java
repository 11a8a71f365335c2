/*
 * Scans two sources of app cache junk in sequence and reports each item found to listeners on the
 * main thread. scanExternalCaches collects a fixed subfolder of every other app's folder under the
 * external cache root into one ExternalDirCache. scanPackages maps installed packages to
 * AppCacheItem instances and emits those with a positive size after attaching their
 * ApplicationInfo. scan concatenates both sources, runs them on the io scheduler, and appends
 * every item to junkItems. It announces completion only once scanPackages has set scanFinished.
 */
package app.cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.log.Logger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.data.junk.base.JunkScanListener;
import com.zaltano.clean.data.junk.base.JunkScanner;
import com.zaltano.clean.data.junk.base.JunkType;
import com.zaltano.clean.utils.PackageUtils;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CacheScanner extends JunkScanner {
    public CacheScanner(Context ctx, List<JunkItem> sourceList) {
        super(ctx, sourceList);
        new LinkedList<>();
    }

    private static final String tag = "g";

    /**
     * Iterates the installed list rather than the map, so items are emitted in installed-app
     * order. The second size check reads back the value cached by the first. A failed
     * ApplicationInfo lookup is printed, and the item is still emitted without an icon.
     */
    private Observable<JunkItem> scanPackages() {
        return Observable.create(e -> {
            List<PackageInfo> packages = PackageUtils.getInstalledApps(context);
            Map<String, AppCacheItem> foundByCache = new PackageCacheMapper(context).mapPackages(packages);

            for (PackageInfo p : packages) {
                AppCacheItem appCache = null;

                if (foundByCache != null) {
                    appCache = foundByCache.get(p.packageName);
                }
                if (appCache != null) {
                    if (appCache.getSize() > 0) {
                        try {
                            if (context.getPackageManager() != null) {
                                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(appCache.packageName, 0);
                                appCache.setAppInfo(appInfo);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        if (appCache.getSize() > 0) {
                            e.onNext(appCache);
                        }
                    }
                }
            }

            // Set only after every package was examined; the completion handler in scan checks it
            // before notifying listeners.
            scanFinished = true;
            e.onComplete();
        });
    }

    /**
     * Cuts this app's own external cache path just before its package name to get the shared
     * parent folder. For example, /storage/emulated/0/Android/data/<pkg>/cache gives
     * /storage/emulated/0/Android/data/. Returns an empty string when there is no external cache
     * dir.
     */
    public static String getCacheRoot(Context context){
        File cacheFile = context.getExternalCacheDir();
        String cachePath = "";
        if(cacheFile != null)
            cachePath = cacheFile.getAbsolutePath();

        if(TextUtils.isEmpty(cachePath))
            return "";

        return cachePath.substring(0, cachePath.indexOf(context.getPackageName()));
    }

    private Observable<JunkItem> scanExternalCaches() {
        // Returns null below Android M or without a context, which is why scan null-checks the
        // result before adding it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null) return null;
        return Observable.create(e -> {

            String storageRoot = getCacheRoot(context);

            File[] files = new File(storageRoot).listFiles();
            if (files != null && files.length > 0) {
                ExternalDirCache edc = new ExternalDirCache(context);

                for (File f : files) {
                    // Skips any entry whose path contains this app's package name, which excludes
                    // its own folder.
                    if (f.getAbsolutePath().contains(context.getPackageName())) continue;
                    // From each app folder, only a child with a fixed decoded name is collected,
                    // and only if that child exists.
                    File p = new File(f, StringDecoder.decode("MwkMBgA="));
                    if (p.exists())
                        edc.addPath(p.getAbsolutePath());
                }
                // All collected folders form one item, which is emitted only when their combined
                // size is positive.
                if (edc.getSize() > 0)
                    e.onNext(edc);
            }

            e.onComplete();
        });
    }


    public Disposable scan(List<JunkScanListener> listeners) {
        List<Observable<JunkItem>> flowables = new LinkedList<>();

        Observable<JunkItem> externalCaches = scanExternalCaches();
        if (externalCaches != null)
            flowables.add(externalCaches);

        flowables.add(scanPackages());

        // Start time for the elapsed seconds logged on completion.
        final long now = new Date().getTime();


        // concat subscribes to the sources one after another, so external caches are always
        // reported before package caches.
        return Observable
                .concat(flowables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    junkItems.add(x);
                    if (listeners != null && listeners.size() > 0) {
                        for (JunkScanListener l : listeners) {
                            l.onJunkFound(x);
                        }

                    }
                }, err -> Logger.error(tag, err.getMessage()), () -> {
                    if (scanFinished) {
                        // Integer division truncates to whole seconds; for example, 2500 ms logs
                        // 2.
                        long elapsed = (new Date().getTime() - now) / 1000;
                        Log.i(tag, StringDecoder.decode("ERgfLQQsGBE6DggUCxdAEFFdQ0MR") + elapsed + StringDecoder.decode("cBs="));

                        if (listeners != null && listeners.size() > 0) {
                            for (JunkScanListener l : listeners) {
                                l.onScanComplete(JunkType.APP_CACHE);
                            }
                        }
                    }
                });
    }

}
