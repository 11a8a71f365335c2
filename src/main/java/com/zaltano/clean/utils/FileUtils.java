package com.zaltano.clean.utils;

import java.io.File;

public class FileUtils {

    /** Bytes of the file, or of everything under the folder. */
    public static long getSize(String path) {
        return path == null ? 0 : getSize(new File(path));
    }

    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += getSize(child);
            }
        }
        return total;
    }

    /** Deletes the file or the folder with all it holds. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }
}
