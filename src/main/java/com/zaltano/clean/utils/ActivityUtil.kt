package com.zaltano.clean.utils

import android.content.Context
import app.analytics2.EventReporter
import app.log.Logger
import app.prefs.AppPrefs
import com.zaltano.clean.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ActivityUtil {

    /**
     * Reports each retention mark (hours since first launch) once, after it has been reached.
     */
    @JvmStatic
    fun reportRetention(context: Context) {
        CoroutineScope(
            Dispatchers.IO
        ).launch {
            val times = arrayOf(1, 2, 6, 12, 24)
            val time = System.currentTimeMillis() - AppPrefs.getInstance().firstLaunchTime
            for (hour in times) {
                if (time >= hour * 1000 * 60 * 60) {
                    if (!AppPrefs.getInstance().getBooleanValue("${StringDecoder.decode("")}$hour", false)) {
                        AppPrefs.getInstance().setBooleanValue("${StringDecoder.decode("")}$hour", true)
                        Logger.info(Logger.tag, "${StringDecoder.decode("")}$hour")
                        EventReporter.reportAlwaysToSdkMap(context, "${StringDecoder.decode("")}$hour", null, null)
                        EventReporter.reportAlwaysToSdkBundle(context, "${StringDecoder.decode("")}$hour", null, null)
                        EventReporter.reportAlwaysToSdkContext(context, "${StringDecoder.decode("")}$hour", null, null)
                    }
                }
            }
        }
    }

    init {
        StringDecoder.decode("")
    }
}
