/*
 * Stores an unlock pattern as a digest in a file under the app's files directory and checks later
 * attempts against it. Patterns are encoded as one byte per cell, row*3+column, then hashed with
 * MessageDigest. savePattern writes the hash and checkPattern compares against it. The file
 * handle, a FileObserver on the directory and a flag saying whether the file has content are
 * static: the first constructor call sets them up and every instance shares them.
 */
package com.zaltano.clean.utils;

import android.content.Context;
import android.os.FileObserver;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.gui.LockPatternView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PatternLockStore {
    static {
        StringDecoder.decode("");
    }

    private final static String PATTERN_FILENAME_NEW = StringDecoder.decode("");
    private static File patternFile;
    private static FileObserver fileObserver;
    /**
     * True when the pattern file is non-empty. The constructor sets it, and the observer updates
     * it on each watched event for that file.
     */
    private static final AtomicBoolean patternExists = new AtomicBoolean(false);

    private static class PatternFileObserver extends FileObserver {

        public PatternFileObserver(String path, int mask) {
            super(path, mask);
        }

        @Override
        public void onEvent(int event, String arg1) {
            // The observer watches the whole directory, so comparing the reported name filters out
            // events for other files.
            if (PATTERN_FILENAME_NEW.equals(arg1)) {
                patternExists.set(patternFile.length() > 0);
            }
        }
    }

    public PatternLockStore(Context context) {
        // Only the first construction initializes the static state. Later contexts are ignored and
        // no second observer is started; the static field keeps the observer reachable after the
        // constructor returns.
        if (patternFile == null) {
            String dataPath = context.getFilesDir().getAbsolutePath();
            patternFile = new File(dataPath, PATTERN_FILENAME_NEW);

            patternExists.set(patternFile.length() > 0);
            fileObserver = new PatternFileObserver(dataPath,
                    FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO | FileObserver.CREATE | FileObserver.DELETE);
            fileObserver.startWatching();
        }
    }

    private static byte[] hashPattern(List<LockPatternView.PatternCell> pattern) {
        if (pattern == null) {
            return null;
        }
        int patternSize = pattern.size();

        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.PatternCell cell = pattern.get(i);
            // On a 3x3 grid this gives values 0..8: cells (0,0), (1,1) and (2,2) become bytes 0, 4
            // and 8.
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] hash = md.digest(res);
            return hash;
        } catch (NoSuchAlgorithmException nsa) {
            // If the digest algorithm is unavailable, the raw cell bytes are returned instead of a
            // hash. Saving and checking both use this method, so they still agree on that device.
            return res;
        }
    }

    public static String patternToString(List<LockPatternView.PatternCell> pattern) {
        if (pattern == null) {
            return "";
        }
        int patternSize = pattern.size();

        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            LockPatternView.PatternCell cell = pattern.get(i);
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        // Uses the same cell encoding as hashPattern but without hashing. new String decodes with
        // the platform default charset, and stringToPattern reverses it through getBytes.
        return new String(res);
    }

    public static List<LockPatternView.PatternCell> stringToPattern(String patternString) {
        List<LockPatternView.PatternCell> res = new ArrayList<LockPatternView.PatternCell>();

        byte[] bytes = patternString.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // Inverts the encoding: byte 5 gives row 1, column 2.
            res.add(LockPatternView.PatternCell.of(b / 3, b % 3));
        }
        return res;
    }

    public boolean checkPattern(List<LockPatternView.PatternCell> pattern) {
        try {
            RandomAccessFile raf = new RandomAccessFile(patternFile, StringDecoder.decode(""));
            // The whole file is read into a buffer of its current length.
            byte[] stored = new byte[(int) raf.length()];
            int got = raf.read(stored, 0, stored.length);
            raf.close();
            // An empty file, like a missing file below, means no pattern has been set, so any
            // pattern is accepted.
            if (got <= 0) {
                return true;
            }
            // hashPattern returns null for a null pattern, and Arrays.equals against null is
            // false.
            return Arrays.equals(stored, hashPattern(pattern));
        } catch (FileNotFoundException e) {
            return true;
        } catch (IOException e) {
            // Any other read error rejects the pattern.
            return false;
        }
    }

    public void savePattern(List<LockPatternView.PatternCell> pattern) {
        byte[] bytes = hashPattern(pattern);
        try {
            RandomAccessFile raf = new RandomAccessFile(patternFile, StringDecoder.decode(""));
            // A null pattern empties the file, which checkPattern then treats as no pattern set.
            // Otherwise the hash is written from the start of the file.
            if (pattern == null) {
                raf.setLength(0);
            } else {
                raf.write(bytes, 0, bytes.length);
            }
            raf.close();
        } catch (IOException fnfe) {
        }
    }
}
