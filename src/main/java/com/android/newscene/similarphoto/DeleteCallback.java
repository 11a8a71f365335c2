/*
 * Receives a list of file paths and a total size in bytes when a deletion pass finishes.
 */
package com.android.newscene.similarphoto;

import java.util.List;

public interface DeleteCallback {
    void onFinished(List<String> filePath, long cleanSize);
}
