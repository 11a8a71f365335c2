package com.zaltano.clean.data.junk.file;

import android.content.Context;
import android.widget.ImageView;

import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.data.junk.base.JunkType;
import com.phone.optimizer.tool.cleaner.R;

import java.io.File;

/** A single junk file: an obsolete APK, a gallery thumbnail, or an empty, log or temp file. */
public class FileJunkItem extends JunkItem {
    private final File file;
    private final JunkType type;

    public FileJunkItem(Context context, File file, JunkType type) {
        this.context = context;
        this.file = file;
        this.type = type;
        this.name = file.getName();
        setChecked(isCheckedByDefault());
    }

    @Override
    public long getSize() {
        if (size < 0) size = file.length();
        return size;
    }

    @Override
    public void clean() {
        file.delete();
    }

    @Override
    public String getPath() {
        return file.getAbsolutePath();
    }

    @Override
    public void loadIcon(ImageView imageView) {
        imageView.setImageResource(type == JunkType.OBSOLETE_APK ? R.mipmap.af
                : type == JunkType.GALLERY_THUMB ? R.mipmap.al : R.mipmap.ax);
    }
}
