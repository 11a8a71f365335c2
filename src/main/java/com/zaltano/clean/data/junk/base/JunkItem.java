package com.zaltano.clean.data.junk.base;

import android.content.Context;
import android.widget.ImageView;

/** One junk entry found by a scanner: a size that is measured lazily (negative until known) and a checked flag. */
public abstract class JunkItem {
    protected Context context;
    protected long size = -1;
    public String name;
    private boolean checked;

    public abstract long getSize();

    public abstract void clean();

    public abstract void loadIcon(ImageView imageView);

    public String getName() {
        return name;
    }

    public String getPath() {
        return null;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckedByDefault() {
        return true;
    }
}
