package com.zaltano.clean.data.junk.file;

import android.content.Context;
import android.os.Environment;

import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.data.junk.base.JunkScanListener;
import com.zaltano.clean.data.junk.base.JunkScanner;
import com.zaltano.clean.data.junk.base.JunkType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Walks external storage for one kind of file junk: OBSOLETE_APK (*.apk), GALLERY_THUMB (files in a
 * .thumbnails folder) or TMP_LOG (*.log, *.tmp, *.temp and empty files, APKs aside).
 */
public class FileJunkScanner extends JunkScanner {
    private static final int MAX_DEPTH = 8;
    private final JunkType type;

    public FileJunkScanner(Context context, List<JunkItem> list, JunkType type) {
        super(context, list);
        this.type = type;
    }

    public static boolean isJunk(File f, JunkType type) {
        String name = f.getName().toLowerCase(Locale.US);
        boolean apk = name.endsWith(".apk");
        switch (type) {
            case OBSOLETE_APK:
                return apk;
            case GALLERY_THUMB:
                return f.getParentFile() != null && f.getParentFile().getName().equalsIgnoreCase(".thumbnails");
            case TMP_LOG:
                return !apk && (name.endsWith(".log") || name.endsWith(".tmp") || name.endsWith(".temp") || f.length() == 0);
            default:
                return false;
        }
    }

    private void walk(File dir, int depth, ObservableEmitter<JunkItem> emitter) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (emitter.isDisposed()) return;
            if (f.isDirectory()) {
                if (depth < MAX_DEPTH) walk(f, depth + 1, emitter);
            } else if (isJunk(f, type)) {
                FileJunkItem item = new FileJunkItem(context, f, type);
                junkItems.add(item);
                emitter.onNext(item);
            }
        }
    }

    @Override
    public Disposable scan(List<JunkScanListener> listeners) {
        return Observable.<JunkItem>create(emitter -> {
            walk(Environment.getExternalStorageDirectory(), 0, emitter);
            scanFinished = true;
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(item -> {
            for (JunkScanListener l : listeners) l.onJunkFound(item);
        }, Throwable::printStackTrace, () -> {
            if (scanFinished) for (JunkScanListener l : listeners) l.onScanComplete(type);
        });
    }
}
