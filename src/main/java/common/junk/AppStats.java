package common.junk;

import android.content.Context;

import app.cache.CacheScanner;
import app.junk.AdCacheScanner;
import app.junk2.AppResidualScanner;

import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.data.junk.base.JunkScanListener;
import com.zaltano.clean.data.junk.base.JunkType;
import com.zaltano.clean.data.junk.file.FileJunkScanner;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** The junk scan state shared by the scan and result screens: found items by type, checks, sizes, clean. */
public class AppStats implements JunkScanListener {
    private static AppStats instance;

    private final Context context;
    private final Map<JunkType, List<JunkItem>> items = new EnumMap<>(JunkType.class);
    private final Set<JunkType> completed = Collections.synchronizedSet(EnumSet.noneOf(JunkType.class));
    private final List<JunkScanListener> listeners = new CopyOnWriteArrayList<>();
    private final List<JunkScanListener> self = Collections.singletonList(this);
    private volatile boolean scanning;
    private long selectedSize;

    private AppStats(Context context) {
        this.context = context.getApplicationContext();
        for (JunkType t : JunkType.values()) items.put(t, new CopyOnWriteArrayList<>());
    }

    public static synchronized AppStats getInstance(Context context) {
        if (instance == null) instance = new AppStats(context);
        return instance;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScan() {
        scanning = true;
    }

    public void stop() {
        scanning = false;
        listeners.clear();
    }

    public void reset() {
        listeners.clear();
        completed.clear();
        for (List<JunkItem> list : items.values()) list.clear();
        selectedSize = 0;
    }

    public void addListener(JunkScanListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public boolean isAllScanComplete() {
        return completed.size() == JunkType.values().length;
    }

    @Override
    public void onJunkFound(JunkItem item) {
        for (JunkScanListener l : listeners) l.onJunkFound(item);
    }

    @Override
    public void onScanComplete(JunkType type) {
        completed.add(type);
        if (isAllScanComplete()) scanning = false;
        for (JunkScanListener l : listeners) l.onScanComplete(type);
    }

    public Disposable scanAppCache() {
        return new CacheScanner(context, items.get(JunkType.APP_CACHE)).scan(self);
    }

    public Disposable scanAppResidual() {
        return new AppResidualScanner(context, items.get(JunkType.APP_RESIDUAL)).scan(self);
    }

    public Disposable scanAdCache() {
        return new AdCacheScanner(context, items.get(JunkType.AD_CACHE)).scan(self);
    }

    public Disposable scanObsoleteApk() {
        return new FileJunkScanner(context, items.get(JunkType.OBSOLETE_APK), JunkType.OBSOLETE_APK).scan(self);
    }

    public Disposable scanGalleryThumb() {
        return new FileJunkScanner(context, items.get(JunkType.GALLERY_THUMB), JunkType.GALLERY_THUMB).scan(self);
    }

    public Disposable scanTmpLog() {
        return new FileJunkScanner(context, items.get(JunkType.TMP_LOG), JunkType.TMP_LOG).scan(self);
    }

    public List<JunkItem> getCacheItems() {
        return items.get(JunkType.APP_CACHE);
    }

    public List<JunkItem> getUninstalledItems() {
        return items.get(JunkType.APP_RESIDUAL);
    }

    public List<JunkItem> getLargeFiles() {
        return items.get(JunkType.AD_CACHE);
    }

    public List<JunkItem> getUselessApkFiles() {
        return items.get(JunkType.OBSOLETE_APK);
    }

    public List<JunkItem> getResidualFiles() {
        return items.get(JunkType.GALLERY_THUMB);
    }

    public List<JunkItem> getOtherFiles() {
        return items.get(JunkType.TMP_LOG);
    }

    public void setItemChecked(JunkItem item, boolean checked) {
        item.setChecked(checked);
        recalculateSelectedSize();
    }

    public long getTotalSize() {
        long total = 0;
        for (List<JunkItem> list : items.values()) for (JunkItem i : list) total += Math.max(0, i.getSize());
        return total;
    }

    public long getJunkSize() {
        return getTotalSize();
    }

    public boolean hasJunkSize() {
        return getJunkSize() > 0;
    }

    public void recalculateSelectedSize() {
        long total = 0;
        for (List<JunkItem> list : items.values()) for (JunkItem i : list) if (i.isChecked()) total += Math.max(0, i.getSize());
        selectedSize = total;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    /** Cleans every checked item and drops it from the lists; unchecked items stay. */
    public void cleanSelectedJunk() {
        for (List<JunkItem> list : items.values()) {
            for (JunkItem i : list) {
                if (!i.isChecked()) continue;
                try {
                    i.clean();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list.remove(i);
            }
        }
        selectedSize = 0;
    }
}
