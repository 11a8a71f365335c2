package com.zaltano.clean.data.junk.base;

public interface JunkScanListener {
    void onJunkFound(JunkItem item);

    void onScanComplete(JunkType type);
}
