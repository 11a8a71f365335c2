/*
 * Static helpers that delete a file from storage, format byte counts for display and ask the media
 * scanner to refresh paths. deleteFile calls notifyMediaScanner only after a successful delete.
 * notifyMediaScanner then uses scanMediaFiles on KitKat and newer, or a scan broadcast on older
 * releases.
 */
package com.android.newscene.similarphoto;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.File;

public final class MediaFileUtil {

    /**
     * Returns the path when the file was deleted and the scanner was notified, or an empty string
     * when delete returns false or throws, so callers test the result for emptiness.
     */
    public static String deleteFile(String path, Context appContext) {
        boolean result = false;
        try {
            File file = new File(path);
            result = file.delete();
            if (result) {
                MediaFileUtil.notifyMediaScanner(appContext, path);
            } else {
                path = "";
            }
        } catch (Exception e) {
            path = "";
        }
        return path;
    }

    /**
     * Uses steps of 1024 and truncates rather than rounds; for example 1,572,864 bytes is 1536 KB,
     * then 1536 * 100 / 1024 = 150, shown as "1.50MB".
     */
    public static String formatSize(long fileSize) {
        if (fileSize < 1024) {
            return String.valueOf(fileSize) + "B";
        }
        long kbSize = fileSize / 1024;
        if (kbSize < 1024) {
            return String.valueOf(kbSize) + "KB";
        }
        long mbSize = kbSize / 1024;
        if (mbSize < 1024) {
            // 保留两位小数的MB值（乘以100）
            long mbSize100 = kbSize * 100 / 1024;
            // The remainder is zero-padded to two digits, so 105 becomes "1.05MB".
            return String.valueOf(mbSize100 / 100) + "." + (mbSize100 % 100 < 10 ? "0" : "") + String.valueOf(mbSize100 % 100) + "MB";
        }
        // The GB value starts from the already truncated whole MB count, so any fraction of a MB
        // is dropped before the two decimals are computed.
        long gbSize100 = mbSize * 100 / 1024;
        return String.valueOf(gbSize100 / 100) + "." + (gbSize100 % 100 < 10 ? "0" : "") + String.valueOf(gbSize100 % 100) + "GB";
    }


    /**通知媒体扫描程序更新指定文件路径。
     */
    public static void notifyMediaScanner(Context context, String filePath) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaFileUtil.scanMediaFiles(context, filePath);
            } else {
                // 低版本通过广播通知扫描文件所在目录
                Uri uri = Uri.fromFile(new File(filePath).getParentFile());
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 通知媒体扫描程序扫描指定的路径列表。
     */
    public static void scanMediaFiles(Context context, String... filePaths) {
        // The scan runs asynchronously, and its completion callback only logs each scanned path
        // and the URI it received.
        MediaScannerConnection.scanFile(context, filePaths, null, (path, uri) -> {
            Log.i("ZFileUtil", "Scanned " + path + ":");
            Log.i("ZFileUtil", "-> uri=" + uri);
        });
    }
}
