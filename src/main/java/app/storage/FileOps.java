package app.storage;

import java.io.File;

class FileOps {
    FileOps() {
    }

    public boolean exists(File f) {
        return f.exists();
    }

    public File toFile(String p) {
        return new File(p);
    }

    public long fileSize(File f) {
        return f.length();
    }
}
