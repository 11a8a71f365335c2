package com.android.newscene.util;

import com.android.newscene.helper.AdHandler;
import com.android.newscene.helper.AdHelper;

/** Logs through the host app's handler. */
public class LoggerProvider {

    public static void log(String msg) {
        AdHandler handler = AdHelper.INSTANCE.getAdHandler();
        if (handler != null) {
            handler.logMessage(msg);
        }
    }
}
