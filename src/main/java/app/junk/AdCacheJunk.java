package app.junk;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.data.junk.base.JunkType;
import com.zaltano.clean.utils.FileUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdCacheJunk extends JunkItem {
    private static final String STORAGE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    protected List<String> paths = new ArrayList<>();
    public String label;

    @Override
    public void loadIcon(ImageView imageView) {
        imageView.setImageResource(R.mipmap.v);
    }

    @Override
    public long getSize() {
        if (this.size < 0) {
            long total = 0;
            for (String file : this.paths) {
                total += FileUtils.getSize(file);
            }
            if (total > 0) {
                this.size = total;
            }
        }
        return this.size;
    }

    @Override
    public String getName() {
        return this.label;
    }

    public AdCacheJunk(Context context, String item, String path) {
        JunkType type = JunkType.AD_CACHE;
        this.context = context;
        this.label = item;
        if (path != null) {
            // Relative paths are resolved against the external storage root
            if (!path.contains(STORAGE_ROOT)) {
                path = STORAGE_ROOT + path;
            }
            this.paths.add(path);
        }
        setChecked(isCheckedByDefault());
    }

    @Override
    public void clean() {
        for (String elem : this.paths) {
            FileUtils.delete(new File(elem));
        }
    }
}
