/*
 * Represents the cache junk of one app as a set of file paths under external storage. Callers add
 * raw patterns to searchPatterns, and getPaths turns them into existing paths on first use. It
 * does this by rewriting package placeholders and, when deepSearch is on, by matching directory
 * entries against a regex. getSize sums those paths and keeps the total in the inherited size
 * field, falling back to system storage stats. clean deletes the same paths, so both depend on
 * searchPatterns being filled first.
 */
package app.cache;

import android.app.usage.StorageStats;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.utils.FileUtils;
import com.zaltano.clean.utils.StorageStatsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** @noinspection ALL*/
public class AppCacheItem extends JunkItem {

    /**
     * Patterns must be added before the first getPaths call that finds something, because
     * resolution only runs while foundPaths is empty.
     */
    public final List<String> searchPatterns = new ArrayList<>();
    public String packageName;
    /**
     * Resolved paths that getSize and clean both read; getPaths fills them once, and subclasses
     * may add to them directly.
     */
    protected List<String> foundPaths = new ArrayList<>();

    /**
     * Read once when the class loads; every resolved path begins with this root.
     */
    private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    protected String cachePath;
    private ApplicationInfo appInfo;
    private boolean deepSearch;

    public AppCacheItem(Context ctx, String packageName, String path, boolean autoCheck, boolean deepSearch) {
        this.context = ctx;
        this.packageName = packageName;
        this.cachePath = path;
        setChecked(autoCheck);
        this.deepSearch = deepSearch;
    }

    /**
     * Only the first of the three placeholders found is replaced, checked in this order. Each
     * replacement puts packageName between a shared decoded prefix and a suffix specific to that
     * case. Returns an empty list, never null, when nothing matches.
     */
    private List<String> resolvePatterns(String raw) {

        List<String> retVal = new ArrayList<>();

        if (raw.contains(StringDecoder.decode("EFk=")))
            raw = raw.replace(StringDecoder.decode("EFk="), StringDecoder.decode("fykBChcgGRBGCQgOBF0=") + packageName + StringDecoder.decode("fwsODQ0q"));
        else if (raw.contains(StringDecoder.decode("EFo=")))
            raw = raw.replace(StringDecoder.decode("EFo="), StringDecoder.decode("fykBChcgGRBGCQgOBF0=") + packageName + StringDecoder.decode("fw4GAgA8"));
        else if (raw.contains(StringDecoder.decode("EFs=")))
            raw = raw.replace(StringDecoder.decode("EFs="), StringDecoder.decode("fykBChcgGRBGCQgOBF0=") + packageName + StringDecoder.decode("fw=="));

        String path = storageRoot + raw;
        // An existing literal path wins; the regex search runs only when that path is missing and
        // deepSearch was enabled.
        if (new File(path).exists()) {

            retVal.add(path);

        } else if (deepSearch) {

            // regex search
            List<String> lm = findByPattern(raw);
            // findByPattern returns null on any failure, and this guard keeps addAll from
            // receiving it.
            if (lm != null) retVal.addAll(lm);
        }
        return retVal;
    }

    /**
     * Lists the direct children of path and keeps those whose names fully match pattern through
     * String.matches, then appends ending and keeps only results that exist. Path gets the storage
     * root prefix unless it already contains it. Returns null for a non-directory or an empty or
     * unreadable listing, and an empty list when no child qualifies.
     */
    private List<String> findFiles(String path, String ending, String pattern){
        if (!path.contains(storageRoot)) path = storageRoot + path;
        File d = new File(path);
        if (!d.isDirectory()) return null;

        File[] fs = d.listFiles();
        if (fs == null || fs.length == 0) return null;

        ArrayList<String> al = new ArrayList<>();
        for(File f: fs) {
            String name = f.getName();

            if (name.matches(pattern)) {

                String match = path + File.separator + name;
                if (ending != null) match = match + ending;
                if (new File(match).exists()) al.add(match);
            }
        }
        return al;
    }

    /**
     * Runs only when raw contains a decoded marker. Raw is split on a decoded separator into a
     * directory part and a name part. If the name part holds a decoded delimiter, everything from
     * it on becomes the suffix appended to each match, and the text before it is the regex. Any
     * exception, including a missing second part or a bad regex inside findFiles, is printed and
     * yields null.
     */
    private List<String> findByPattern(String raw) {
        if (!TextUtils.isEmpty(raw) && raw.contains(StringDecoder.decode("bFRT"))) {
            String[] parts;
            try {
                parts = raw.split(StringDecoder.decode("f1RTUg=="));
                String ending = null;
                String name = null;

                int i = parts[1].indexOf(StringDecoder.decode("fw=="));
                if (i == -1){
                    name = parts[1];
                }else{
                    ending = parts[1].substring(i);
                    name = parts[1].substring(0, i);
                }

                return findFiles(parts[0], ending, name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void clean() {
        // Calling getPaths here resolves the patterns first if that has not happened yet.
        for (String path : getPaths()) {
            File f = new File(path);
            FileUtils.delete(f);
        }
    }

    @Override
    public long getSize() {
        // The sum is stored only when it is positive, so a zero total is computed again on the
        // next call.
        if (this.size < 0) {
            long calculatedSize = 0;
            for (String path : getPaths()) {
                calculatedSize += FileUtils.getSize(path);
            }


            if (calculatedSize > 0) {
                size = calculatedSize;
            }

        }

        // Falls back to StorageStats on Android O and later. The result counts cache bytes only,
        // and any failure leaves the size negative.
        if(size < 0) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The first entry from the helper is taken as this package's stats; the cast
                    // and get(0) both sit inside the catch.
                    StorageStats ss = (StorageStats) StorageStatsHelper.queryStorageStats(context, packageName).get(0);
                    this.size = ss.getCacheBytes();
                }
            }catch (Exception ignored) {}
        }

        return this.size;
    }

    @Override
    public String getPath() {
        return this.cachePath;
    }

    @Override
    public void loadIcon(ImageView img) {
        if(img == null || img.getContext() == null) return;
        // appInfo is attached by the scanner after its package lookup; without it the view is left
        // unchanged.
        if(appInfo == null) return;

        Drawable d = appInfo.loadIcon(img.getContext().getPackageManager());
        // glide with resource type drawable
        Glide.with(context).as(Drawable.class).diskCacheStrategy(DiskCacheStrategy.NONE).load(d).into(img);
    }

    /**
     * Resolution runs only while foundPaths is empty, so an item with no matches tries again on
     * every call. Null patterns are skipped.
     */
    public List<String> getPaths() {
        if(foundPaths.size() == 0) {
            if(searchPatterns.size() == 0) {
                return foundPaths;
            }

            for (String path : searchPatterns) {
                if (path != null) {
                    List<String> lm = resolvePatterns(path);
                    foundPaths.addAll(lm);
                }
            }
        }

        return foundPaths;
    }

    public void setAppInfo(ApplicationInfo info) {
        appInfo = info;
    }
}
