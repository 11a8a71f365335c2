/*
 * Groups the cache folders of other apps into one junk item with no package name. It is filled
 * through addPath, deleted path by path, and shown with a fixed icon.
 */
package app.cache;

import android.content.Context;
import android.widget.ImageView;

import com.zaltano.clean.utils.FileUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.io.File;

public class ExternalDirCache extends AppCacheItem {
    public ExternalDirCache(Context ctx) {
        super(ctx, null, null, false, false);
    }

    @Override
    public void clean() {
        try {
            // A delete failure is printed and skips the remaining paths.
            for (String path : foundPaths) {
                File f = new File(path);
                FileUtils.delete(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadIcon(ImageView img) {
        img.setImageResource(R.mipmap.av);
    }

    public void addPath(String path) {
        foundPaths.add(path);
    }
}
