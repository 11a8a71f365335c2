package app.scan;

import android.text.TextUtils;

import java.io.File;

public class FileEntry {
    public String path;
    public String folder;
    public String kind;

    public FileEntry(String path, String kind, long modified) {
        this.path = path;
        this.folder = TextUtils.isEmpty(path) ? null : new File(path).getParent();
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FileEntry.class != o.getClass()) return false;
        FileEntry that = (FileEntry) o;
        return TextUtils.equals(path, that.path) && kind.equals(that.kind);
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }
}
