package com.zaltano.clean.data.junk.base;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import java.util.List;

/** A scanner adds what it finds to the list it is given and tells its listeners. */
public abstract class JunkScanner {
    protected final Context context;
    protected final List<JunkItem> junkItems;
    protected volatile boolean scanFinished = false;

    public JunkScanner(Context context, List<JunkItem> junkItems) {
        this.context = context;
        this.junkItems = junkItems;
    }

    public abstract Disposable scan(List<JunkScanListener> listeners);
}
