package com.zaltano.clean.ui.newscene.outscene.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import support.prefs.PrefsStore
import support.policy.AbTestPolicy
import support.env.EnvironmentChecker
import app.config.AppConfig
import com.fast.clean.ui.ab.PORSActivity
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.notification.ListShuffler
import com.zaltano.clean.ui.newscene.outscene.activity.PORBActivity
import com.zaltano.clean.ui.newscene.outscene.activity.PORCActivity
import org.json.JSONObject

object ABManager {

    private var config: AbTestPolicy? = null

    class ABReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            resetDailyCounter()
            parseConfig()

            when (intent.action) {
                StringDecoder.decode("") -> {
                    routeToActivity(context)
                }

                StringDecoder.decode("") -> {
                    val type = intent.getStringExtra(StringDecoder.decode(""))
                    if (type != null && (type == StringDecoder.decode("") || type == StringDecoder.decode(""))) {
                        routeToActivity(context)
                    }
                }
            }
        }
    }

    private fun routeToActivity(context: Context) {
        if (!canShowAd(context)) return
        val type = getCurrentType()

        when (type) {
            StringDecoder.decode("") -> CleanFunctionHelper.getInstance().startTypedActivity(
                context, type, Intent(context, PORBActivity::class.java)
            )

            StringDecoder.decode("") -> CleanFunctionHelper.getInstance().startTypedActivity(
                context, type, Intent(context, PORCActivity::class.java)
            )

            StringDecoder.decode("") -> CleanFunctionHelper.getInstance().startTypedActivity(
                context, type, Intent(context, PORSActivity::class.java)
            )
        }
    }

    private fun canShowAd(context: Context): Boolean {
        try {
            val cfg = config ?: return false
            if (!cfg.isEnabled) return false
            if (EnvironmentChecker.isBlocked(context)) return false
            if (EnvironmentChecker.isRestricted(context)) return false

            if (System.currentTimeMillis() - PrefsStore.getInstance()
                    .getLastShowTime() < cfg.minInterval
            ) return false
            if (System.currentTimeMillis() - PrefsStore.getInstance()
                    .getLastAbShowTime() < cfg.retryInterval
            ) return false
            if (PrefsStore.getInstance()
                    .getShowCount() >= cfg.maxCount
            ) return false

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    private fun parseConfig() {
        val json = AppConfig.getAbConfig()
        try {
            val obj = JSONObject(json)
            val isEnabled = TextUtils.equals(
                StringDecoder.decode(""),
                obj.optString(StringDecoder.decode(""))
            )
            val minInterval = obj.optLong(StringDecoder.decode(""))
            val retryInterval = obj.optLong(StringDecoder.decode(""))
            val maxCount = obj.optInt(StringDecoder.decode(""))
            val srcSwitched = TextUtils.equals(
                StringDecoder.decode(""),
                obj.optString(StringDecoder.decode(""))
            )

            val typesArray = obj.optJSONArray(StringDecoder.decode(""))
            val typeList = mutableListOf<String>()
            if (typesArray != null && typesArray.length() > 0) {
                for (i in 0 until typesArray.length()) {
                    val str = typesArray.optString(i, null)
                    typeList.add(str)
                }
            }

            val switchSourcesArray = obj.optJSONArray(StringDecoder.decode(""))
            val switchSources = mutableListOf<String>()
            if (switchSourcesArray != null && switchSourcesArray.length() > 0) {
                for (i in 0 until switchSourcesArray.length()) {
                    val str = switchSourcesArray.optString(i)
                    switchSources.add(str)
                }
            }

            config = AbTestPolicy(
                isEnabled,
                minInterval,
                retryInterval,
                maxCount,
                srcSwitched,
                typeList,
                switchSources
            )
        } catch (e: Exception) {

        }
    }

    // Clears the counters once a day has passed since the last reset
    private fun resetDailyCounter() {
        if (System.currentTimeMillis() - PrefsStore.getInstance()
                .getLastResetTime() >= 86400000
        ) {
            PrefsStore.getInstance().clearCounters()
            PrefsStore.getInstance().setShowCount(0)
        }
    }

    fun getConfig(): AbTestPolicy? = config

    fun getCurrentType(): String {
        try {
            val index = PrefsStore.getInstance().getCurrentIndex()
            val types = config?.types
            val shuffled = types?.let { ListShuffler.shuffle(it) }
            return shuffled!![index % shuffled.size]
        } catch (e: Exception) {
            return StringDecoder.decode("")
        }
    }

    fun registerReceiver(context: Context?) {
        val receiver = ABReceiver()
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
        }
        if (context != null) {
            context.registerReceiver(receiver, filter)
        }
    }
}
