package core.apps;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/** One installed app in the app manager. */
public class AppEntry {
    public ApplicationInfo applicationInfo;
    public String label;
    public long installTime;
    public String date;
    /** Size in bytes, -1 while not known. */
    public long size = -1L;
    /** The value the size order uses: the size, or what the usage stats put in its place. */
    public long sizeBytes = -1L;
    public String sizeText;
    public Drawable icon;

    @Override
    public String toString() {
        return applicationInfo != null ? applicationInfo.packageName : String.valueOf(label);
    }
}
