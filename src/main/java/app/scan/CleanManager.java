package app.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util2.FileUtils;
import com.zaltano.clean.StringDecoder;
import org.json.JSONArray;
import org.json.JSONException;

public class CleanManager {
    private static final String TAG = "c";

    private static Context appContext;
    private static volatile CleanManager instance;

    private String trashDir = null;
    private String recordFile = null;

    private List<FolderGroup> trashGroups = null;
    private List<FolderGroup> recordGroups = null;
    private List<FolderGroup> imageGroups = null;
    private List<FolderGroup> videoGroups = null;

    private CleanManager() {
        String baseDir;

        if (Environment.getExternalStorageState().equals(StringDecoder.decode(""))) {
            baseDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + StringDecoder.decode("")
                    + appContext.getPackageName();
        } else {
            baseDir = appContext.getFilesDir().getAbsolutePath();
        }
        FileUtils.createDirectory(baseDir);

        trashDir = baseDir + StringDecoder.decode("");
        FileUtils.createDirectory(trashDir);

        recordFile = baseDir + StringDecoder.decode("");
        FileUtils.createDirectory(recordFile);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static CleanManager getInstance() {
        if (instance == null) {
            synchronized (CleanManager.class) {
                if (instance == null) {
                    instance = new CleanManager();
                }
            }
        }
        return instance;
    }

    public final List<FolderGroup> scanTrash() {
        List<File> allFiles = FileUtils.listFilesRecursive(new File(trashDir));

        List<FileEntry> entries = new ArrayList<>();
        for (File f : allFiles) {
            entries.add(new FileEntry(f.getAbsolutePath(), StringDecoder.decode(""), f.lastModified()));
        }
        trashGroups = groupByFolder(entries);
        return trashGroups;
    }

    public final List<FolderGroup> loadRecordGroups() {
        JSONArray jsonArray = readRecords();
        if (jsonArray == null) {
            return null;
        }

        List<FileEntry> entries = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            entries.add(new FileEntry(jsonArray.optString(i), StringDecoder.decode(""), 0));
        }
        recordGroups = groupByFolder(entries);
        return recordGroups;
    }

    public final void refresh() {
        scanTrash();
        loadRecordGroups();
    }

    public final List<FolderGroup> queryImages() {
        ContentResolver resolver = appContext.getContentResolver();
        Cursor cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null,
                StringDecoder.decode("")
        );
        if (cursor == null) {
            return null;
        }

        List<FileEntry> entries = new ArrayList<>();
        while (cursor.moveToNext()) {
            entries.add(new FileEntry(
                    cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))),
                    StringDecoder.decode(""),
                    cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
            ));
        }
        cursor.close();
        imageGroups = groupByFolder(entries);
        return imageGroups;
    }

    public final List<FolderGroup> queryVideos() {
        ContentResolver resolver = appContext.getContentResolver();
        Cursor cursor = resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null,
                StringDecoder.decode("")
        );
        if (cursor == null) {
            return null;
        }

        List<FileEntry> entries = new ArrayList<>();
        while (cursor.moveToNext()) {
            entries.add(new FileEntry(
                    cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))),
                    StringDecoder.decode(""),
                    cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
            ));
        }
        cursor.close();
        videoGroups = groupByFolder(entries);
        return videoGroups;
    }

    public final List<FolderGroup> getTrashGroups() {
        if (trashGroups == null) {
            scanTrash();
        }
        return trashGroups;
    }

    public final List<FolderGroup> getRecordGroups() {
        if (recordGroups == null) {
            loadRecordGroups();
        }
        return recordGroups;
    }

    public final List<FolderGroup> getImageGroups() {
        if (imageGroups == null) {
            queryImages();
        }
        return imageGroups;
    }

    public final List<FolderGroup> getVideoGroups() {
        if (videoGroups == null) {
            queryVideos();
        }
        return videoGroups;
    }

    public final int moveToTrash(List<FileEntry> entries) {

        List<String> trashedFiles = new ArrayList<>();
        List<String> trashedVideos = new ArrayList<>();
        List<String> videoRecords = new ArrayList<>();
        int trashCount = 0;

        for (FileEntry entry : entries) {
            if (TextUtils.equals(entry.kind, StringDecoder.decode(""))) {
                String trashPath = trashDir + entry.path + StringDecoder.decode("");
                FileUtils.createDirectory(new File(trashPath).getParentFile().getAbsolutePath());

                if (new File(entry.path).renameTo(new File(trashPath))) {
                    trashedFiles.add(entry.path);
                } else {
                    try {
                        FileUtils.copyFile(new File(entry.path), new File(trashPath));
                        FileUtils.deleteFile(new File(entry.path));
                        trashedFiles.add(entry.path);
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                }
                trashCount++;
            } else if (TextUtils.equals(entry.kind, StringDecoder.decode(""))) {
                String trashPath = entry.path + StringDecoder.decode("");
                FileUtils.createDirectory(new File(trashPath).getParentFile().getAbsolutePath());

                if (new File(entry.path).renameTo(new File(trashPath))) {
                    trashedVideos.add(entry.path);
                    videoRecords.add(trashPath);
                    trashCount++;
                }
            }
        }

        appendRecords(videoRecords);
        refresh();
        deleteMediaRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, trashedFiles);
        deleteMediaRows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, trashedVideos);

        return trashCount;
    }

    public final int restoreFromTrash(List<FileEntry> entries) {

        List<String> restoredVideos = new ArrayList<>();
        int restoredCount = 0;

        for (FileEntry entry : entries) {
            if (TextUtils.equals(entry.kind, StringDecoder.decode(""))) {
                // Drop the trash directory prefix and the suffix appended when trashing
                String originalPath = entry.path.substring(trashDir.length(), entry.path.length() - StringDecoder.decode("").length());
                File trashFile = new File(entry.path);
                File originalFile = new File(originalPath);
                FileUtils.createDirectory(originalFile.getParent());

                if (trashFile.renameTo(originalFile)) {
                    broadcastScan(originalPath);
                } else {
                    try {
                        FileUtils.copyFile(trashFile, originalFile);
                        FileUtils.deleteFile(trashFile);
                        broadcastScan(originalPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                }
                restoredCount++;
            } else if (TextUtils.equals(entry.kind, StringDecoder.decode(""))) {
                String restoredPath = entry.path.substring(0, entry.path.length() - StringDecoder.decode("").length());

                if (new File(entry.path).renameTo(new File(restoredPath))) {
                    restoredVideos.add(entry.path);
                    broadcastScan(restoredPath);
                    restoredCount++;
                }
            }
        }

        removeRecords(restoredVideos);
        refresh();

        return restoredCount;
    }

    public final void deleteFiles(List<FileEntry> entries) {

        List<String> deletedVideos = new ArrayList<>();
        for (FileEntry entry : entries) {
            if (TextUtils.equals(entry.kind, StringDecoder.decode(""))) {
                FileUtils.deleteFile(new File(entry.path));
            } else if (TextUtils.equals(entry.kind, StringDecoder.decode(""))) {
                FileUtils.deleteFile(new File(entry.path));
                deletedVideos.add(entry.path);
            }
        }

        removeRecords(deletedVideos);
        refresh();
    }

    private static void broadcastScan(String filePath) {
        appContext.sendBroadcast(new Intent(
                StringDecoder.decode(""),
                Uri.parse(StringDecoder.decode("") + filePath)
        ));
    }

    private static void deleteMediaRows(Uri contentUri, List<String> filePaths) {
        if (filePaths == null || filePaths.isEmpty()) {
            return;
        }

        StringBuilder whereClause = new StringBuilder();
        whereClause.append(StringDecoder.decode(""));
        List<String> selectionArgs = new ArrayList<>();
        for (String path : filePaths) {
            if (whereClause.length() > 1) {
                whereClause.append(StringDecoder.decode(""));
            }
            whereClause.append('?');
            selectionArgs.add(path);
        }
        whereClause.append(StringDecoder.decode(""));
        Log.e(TAG, StringDecoder.decode("") + whereClause.toString());

        appContext.getContentResolver().delete(
                contentUri,
                StringDecoder.decode("") + whereClause.toString(),
                selectionArgs.toArray(new String[0])
        );
    }

    // --- persistence helpers ---

    private JSONArray readRecords() {
        String path = recordFile + StringDecoder.decode("");
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        String content = FileUtils.readFileToString(file);
        try {
            return new JSONArray(content);
        } catch (JSONException e) {
            return null;
        }
    }

    private void writeRecords(JSONArray jsonArray) {
        String path = recordFile + StringDecoder.decode("");
        FileUtils.writeStringToFile(jsonArray.toString(), path, false);
    }

    private void appendRecords(List<String> filePaths) {
        JSONArray jsonArray = new JSONArray();
        for (String path : filePaths) {
            jsonArray.put(path);
        }

        JSONArray existing = readRecords();
        if (existing != null && existing.length() > 0) {
            for (int i = 0; i < existing.length(); i++) {
                jsonArray.put(existing.optString(i));
            }
        }

        writeRecords(jsonArray);
    }

    private void removeRecords(List<String> filePaths) {
        JSONArray existing = readRecords();
        if (existing == null) {
            return;
        }
        JSONArray remaining = new JSONArray();

        for (int i = 0; i < existing.length(); i++) {
            String path = existing.optString(i);
            if (!filePaths.contains(path)) {
                remaining.put(path);
            }
        }

        writeRecords(remaining);
    }

    private static List<FolderGroup> groupByFolder(List<FileEntry> entries) {
        Map<String, FolderGroup> map = new LinkedHashMap<>();

        for (FileEntry entry : entries) {
            FolderGroup group = map.get(entry.folder);
            if (group == null) {
                group = new FolderGroup();
                map.put(entry.folder, group);
                group.folder = entry.folder;
            }
            group.files.add(entry);
        }

        return new ArrayList(map.values());
    }
}
