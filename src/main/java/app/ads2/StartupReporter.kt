package app.ads2

import android.content.Context
import android.text.TextUtils
import app.ads.AdManager
import app.analytics2.EventReporter
import app.config.AppConfig
import app.log.Logger
import app.prefs.AppPrefs
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.app.CleanApp
import com.zaltano.clean.utils.ThreadUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

object StartupReporter {
    init {
        // Decoded at class load; the result is not kept.
        StringDecoder.decode("")
    }

    private val firstDateKey = StringDecoder.decode("")
    private val secondDateKey = StringDecoder.decode("")
    private val dateFormat: DateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())

    @JvmStatic
    fun resolveChannel(): String {
        try {
            val json = JSONObject(AppConfig.getEndpointUrl())
            Logger.i(Logger.TAG, StringDecoder.decode("") + json)
            val isPreferActivity2 = json.optInt(StringDecoder.decode("")) == 1
            val delayHours = json.optInt(StringDecoder.decode(""))
            val placement = json.optString(StringDecoder.decode(""))
            Logger.i(Logger.TAG, StringDecoder.decode("") + json + StringDecoder.decode("") + AdManager.getInstance(CleanApp.getContext()).getSettingValue(placement))

            if (isPreferActivity2 && !TextUtils.isEmpty(placement) && (System.currentTimeMillis() - AppPrefs.getInstance().firstLaunchTime) >= delayHours * 60 * 60 * 1000) {
                Logger.i(Logger.TAG, StringDecoder.decode(""))
                return placement
            }
        } catch (e: Exception) {
        }
        Logger.i(Logger.TAG, StringDecoder.decode(""))
        return StringDecoder.decode("")
    }


    private fun reportFirstIdDaily(context: Context) {
        val uploadTag = AppConfig.getPrimaryKey()
        if (TextUtils.isEmpty(uploadTag)) {
            return
        }
        val currentDate = dateFormat.format(System.currentTimeMillis())
        if (!TextUtils.equals(currentDate, AppPrefs.getInstance().getStringValue(firstDateKey))) {
            AppPrefs.getInstance().setStringValue(firstDateKey, currentDate)
            EventReporter.reportAlwaysToSdkBundle(context, StringDecoder.decode(""), uploadTag, null)
            EventReporter.reportAlwaysToSdkContext(context, StringDecoder.decode(""), uploadTag, null)
        }
    }

    private fun reportSecondIdDaily(context: Context) {
        val uploadTag = AppConfig.getSecondaryKey()
        if (TextUtils.isEmpty(uploadTag)) {
            return
        }
        val currentDate = dateFormat.format(System.currentTimeMillis())
        if (!TextUtils.equals(currentDate, AppPrefs.getInstance().getStringValue(secondDateKey))) {
            AppPrefs.getInstance().setStringValue(secondDateKey, currentDate)
            EventReporter.reportAlwaysToSdkBundle(context, StringDecoder.decode(""), uploadTag, null)
            EventReporter.reportAlwaysToSdkContext(context, StringDecoder.decode(""), uploadTag, null)
        }
    }

    @JvmStatic
    fun init(context: Context) {
        ThreadUtils.post { runDailyReports(context) }
    }

    private fun runDailyReports(context: Context) {
        Logger.i(Logger.TAG, StringDecoder.decode(""))
        reportFirstIdDaily(context)
        reportSecondIdDaily(context)
    }
}
