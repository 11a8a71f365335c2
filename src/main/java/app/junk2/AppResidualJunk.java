/*
 * Represents one group of leftover files on external storage as a JunkItem that can be sized and
 * deleted. A path rule either names one path under the storage root, or, when it contains a marker
 * string, splits into a directory and a file-name regular expression with an optional suffix,
 * which are resolved by listing that directory. getPaths resolves the rule and caches the result
 * in matchedPaths, and both getSize and clean work from that list.
 */
package app.junk2;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.data.junk.base.JunkType;
import com.zaltano.clean.utils.FileUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppResidualJunk extends JunkItem {
    /**
     * Resolved once when the class loads; it is prefixed to plain rule paths and to any rule
     * directory that does not already contain it.
     */
    private static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The scanner compares these against installed package names, and any match means this residue
     * is skipped.
     */
    public List<String> searchPaths;
    /**
     * Filled lazily by getPaths. An empty list means the rule is unresolved, so a rule that
     * resolved to nothing is resolved again on the next call.
     */
    public List<String> matchedPaths = new ArrayList<>();
    public String title;
    public String pathRule;

    public AppResidualJunk(Context context, List<String> searchPaths, String title, String pathRule) {
        JunkType type = JunkType.APP_RESIDUAL;
        this.context = context;
        this.searchPaths = searchPaths;
        this.title = title;
        this.pathRule = pathRule;
        // The initial checked state follows the item's default.
        setChecked(isCheckedByDefault());
    }

    @Override
    public String getName() {
        return this.title;
    }

    @Override
    public void loadIcon(ImageView imageView) {
        if (imageView != null) {
            Glide.with(imageView.getContext()).load(R.mipmap.z).into(imageView);
        }
    }

    @Override
    public long getSize() {
        // A negative size means the total is not computed yet. A zero total is never stored, so it
        // is recomputed on each call. For example, paths of 1200 and 800 bytes store 2000, and
        // later calls return it without touching the disk.
        if (this.size < 0) {
            Iterator<String> it = getPaths().iterator();
            long total = 0;
            while (it.hasNext()) {
                total += FileUtils.getSize(it.next());
            }
            if (total > 0) {
                this.size = total;
            }
        }
        return this.size;
    }

    @Override
    public void clean() {
        try {
            // One try wraps the whole loop, so an exception on one path stops the remaining paths
            // from being deleted in this call.
            Iterator<String> it = getPaths().iterator();
            while (it.hasNext()) {
                FileUtils.deleteFile(new File(it.next()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getPaths() {
        if (this.matchedPaths.size() == 0) {
            String rule = this.pathRule;
            // A rule without the marker, and also a null rule, becomes the storage root followed
            // by the rule text. For example, "/a/b" becomes the root plus "/a/b".
            if (rule == null || !rule.contains(StringDecoder.decode("bFRT"))) {
                StringBuilder sb = new StringBuilder();
                sb.append(externalStorageRoot);
                sb.append(this.pathRule);
                this.matchedPaths.add(sb.toString());
            } else {
                // A pattern rule resolves to null when the directory is missing, empty or
                // unreadable, or when parsing throws; in that case nothing is added.
                List<String> parsedPaths = parseRulePaths(this.pathRule);
                if (parsedPaths != null) {
                    this.matchedPaths.addAll(parsedPaths);
                }
            }
        }
        return this.matchedPaths;
    }

    // A rule holds a directory and a file name pattern, optionally followed by a path suffix
    private List<String> parseRulePaths(String rule) {
        String suffix;
        String pattern;
        if (TextUtils.isEmpty(rule) || !rule.contains(StringDecoder.decode("bFRT"))) {
            return null;
        }
        try {
            // split[0] becomes the directory and split[1] holds the pattern. A rule with no second
            // part throws here, and the catch below turns that into null.
            String[] split = rule.split(StringDecoder.decode("f1RTUg=="));
            // When this separator occurs in split[1], the text from it onward becomes a suffix
            // added to each match, and only the text before it is used as the file-name regex.
            int indexOf = split[1].indexOf(StringDecoder.decode("fw=="));
            if (indexOf == -1) {
                suffix = null;
                pattern = split[1];
            } else {
                suffix = split[1].substring(indexOf);
                pattern = split[1].substring(0, indexOf);
            }
            return findFiles(split[0], suffix, pattern);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private List<String> findFiles(String dir, String suffix, String pattern) {
        // A directory that does not already contain the storage root is made absolute by prefixing
        // the root.
        if (!dir.contains(externalStorageRoot)) {
            StringBuilder sb = new StringBuilder();
            sb.append(externalStorageRoot);
            sb.append(dir);
            dir = sb.toString();
        }
        File file = new File(dir);
        if (!file.isDirectory()) {
            return null;
        }
        File[] listFiles = file.listFiles();
        // listFiles returns null on an I/O error. Both a null result and an empty directory give
        // null rather than an empty list.
        if (listFiles == null || listFiles.length == 0) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (File child : listFiles) {
            String name = child.getName();
            // String.matches needs the whole name to match the regex, not just a part of it.
            if (name.matches(pattern)) {
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(dir);
                pathBuilder.append(File.separator);
                pathBuilder.append(name);
                String path = pathBuilder.toString();
                if (suffix != null) {
                    StringBuilder suffixBuilder = new StringBuilder();
                    suffixBuilder.append(path);
                    suffixBuilder.append(suffix);
                    path = suffixBuilder.toString();
                }
                // A candidate is kept only if it exists after the suffix is appended, so a
                // matching entry that lacks the suffix path is dropped.
                if (new File(path).exists()) {
                    arrayList.add(path);
                }
            }
        }
        return arrayList;
    }
}
