/*
 * Scans the residual-rule database for leftovers of apps that are no longer installed and reports
 * each one to listeners. The installed package set is built on the calling thread. Rule pages are
 * then read and sized on an io thread, and each qualifying item is added to the inherited
 * junkItems list and emitted. Listeners receive the items and the completion signal on the Android
 * main thread, and the returned Disposable lets the caller cancel the scan.
 */
package app.junk2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import app.junkdb.ResidualDao;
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppResidualScanner extends JunkScanner {
    private static final String TAG;

    static {
        TAG = "f";
    }

    public AppResidualScanner(Context context, List<JunkItem> list) {
        super(context, list);
    }

    /**
     * Returns true as soon as any list entry is in the set; an empty list gives false.
     */
    private static boolean containsAny(Set<String> set, List<String> list) {
        for (String value : list) {
            if (set.contains(value)) {
                return true;
            }
        }
        return false;
    }

    public Disposable scan(final List<JunkScanListener> list) {
        // Package names are collected before subscribing, so the set reflects the apps installed
        // at the moment scan is called.
        List<PackageInfo> installedApps = PackageUtils.getInstalledApps(this.context);
        final HashSet installedPackages = new HashSet();
        for (PackageInfo packageInfo : installedApps) {
            installedPackages.add(packageInfo.packageName);
        }
        return Observable.<JunkItem>create(emitter -> {
            ResidualDao dao = new ResidualDao(context);
            System.currentTimeMillis();
            int offset = 0;
            int size;
            // Rules are read in pages of 5000 until a short page is returned
            do {
                // With 12000 rules, the pages hold 5000, 5000 and 2000 entries, and the loop stops
                // after the 2000 page. A null page counts as size 0 and also ends the loop.
                List<AppResidualJunk> batch = dao.query(offset, 5000);
                if (batch != null) {
                    size = batch.size();
                } else {
                    size = 0;
                }
                offset += size;
                if (batch != null) {
                    for (AppResidualJunk junk : batch) {
                        // Only residues of apps that are no longer installed count
                        if (!containsAny(installedPackages, junk.searchPaths) && junk.getSize() > 0L) {
                            // getSize has already resolved and cached this item's paths on the io
                            // thread. The item is added to junkItems before it is emitted.
                            junkItems.add(junk);
                            Log.d(TAG,
                                    StringDecoder.decode("PgkCC0VyUA==") + junk.title
                                    + StringDecoder.decode("cBsaCQIqAwAMCUlHRQ==") + junk.isCheckedByDefault());
                            emitter.onNext(junk);
                        }
                    }
                    // Clearing the page drops references to the skipped rules; kept items stay in
                    // junkItems.
                    batch.clear();
                }
            } while (size == 5000);
            // scanFinished is set before onComplete, so the completion callback below sees it as
            // true.
            scanFinished = true;
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(item -> {
            // Runs on the main thread for each emitted item. With a null or empty listener list,
            // items are only collected.
            if (list != null && list.size() > 0) {
                for (JunkScanListener listener : list) {
                    listener.onJunkFound(item);
                }
            }
        }, throwable -> Logger.log(TAG, throwable.getMessage()), () -> {
            // Listeners get APP_RESIDUAL only on normal completion. On an error, only the message
            // is logged and onScanComplete is not called.
            if (scanFinished && list != null && list.size() > 0) {
                for (JunkScanListener listener : list) {
                    listener.onScanComplete(JunkType.APP_RESIDUAL);
                }
            }
        });
    }
}
