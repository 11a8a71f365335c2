package feature.residue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import java.io.File;

/** Finds what uninstalled apps left behind: their folders under Android/data and Android/obb. */
public class ResidueScanner {
    public static final ResidueScanner instance = new ResidueScanner();

    public long getResidueSize(Context context) {
        PackageManager pm = context.getPackageManager();
        long size = 0;
        for (String dir : new String[]{"Android/data", "Android/obb"}) {
            File[] apps = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
            if (apps == null) {
                continue;
            }
            for (File app : apps) {
                try {
                    pm.getPackageInfo(app.getName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    size += sizeOf(app);
                }
            }
        }
        return size;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
