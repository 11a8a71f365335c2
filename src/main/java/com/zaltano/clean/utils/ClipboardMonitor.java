package com.zaltano.clean.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the texts copied to the clipboard, newest first. An empty clip is not kept; a text kept
 * before moves to the top instead of standing twice.
 */
public class ClipboardMonitor implements ClipboardManager.OnPrimaryClipChangedListener {
    private static final String PREFS = "clipboard_monitor";
    private static final String KEY_HISTORY = "history";
    private static final String KEY_ENABLED = "enabled";

    private static final ClipboardMonitor instance = new ClipboardMonitor();

    private final List<String> history = new ArrayList<>();
    private ClipboardManager clipboard;
    private Context appContext;
    private SharedPreferences prefs;

    public static ClipboardMonitor getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (clipboard != null && appContext == app) {
            return;
        }
        appContext = app;
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        history.clear();
        try {
            JSONArray stored = new JSONArray(prefs.getString(KEY_HISTORY, "[]"));
            for (int i = 0; i < stored.length(); i++) {
                history.add(stored.getString(i));
            }
        } catch (JSONException ignored) {
        }
        clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(this);
    }

    @Override
    public void onPrimaryClipChanged() {
        checkClipboard();
    }

    /** Keeps the clipboard's current text. */
    public void checkClipboard() {
        ClipboardManager cm;
        synchronized (this) {
            cm = clipboard;
        }
        if (cm == null || !isEnabled()) {
            return;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            add(clip.getItemAt(0).getText().toString());
        }
    }

    synchronized void add(String text) {
        if (TextUtils.isEmpty(text) || text.trim().isEmpty()) {
            return;
        }
        history.remove(text);
        history.add(0, text);
        save();
    }

    public synchronized List<String> getHistory() {
        return new ArrayList<>(history);
    }

    /** Forgets what was kept and empties the clipboard. */
    public void clear() {
        ClipboardManager cm;
        synchronized (this) {
            history.clear();
            save();
            cm = clipboard;
        }
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                cm.clearPrimaryClip();
            } else {
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        }
    }

    public boolean isEnabled() {
        return prefs == null || prefs.getBoolean(KEY_ENABLED, true);
    }

    public void setEnabled(boolean enabled) {
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        }
    }

    private void save() {
        if (prefs != null) {
            prefs.edit().putString(KEY_HISTORY, new JSONArray(history).toString()).apply();
        }
    }
}
