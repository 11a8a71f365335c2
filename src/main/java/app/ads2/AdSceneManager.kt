package app.ads2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.ads.AdManager
import app.analytics.AnalyticsHelper
import app.config.AppConfig
import app.listener.AdListener3
import app.log.Logger
import app.prefs.AppPrefs
import com.ad.report.TCUtil
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.app.CleanApp

object AdSceneManager {
    private val TAG = AdSceneManager::class.java.simpleName
    private fun canShowAd(context: Context, placement: String?, but: String?, mut: String?): Boolean {
        return !TCUtil.isVpnConnected(context)
    }

    fun buildSceneKey(key: String): String {
        val keyName = AppConfig.getPrimaryKey()
        if (!TextUtils.isEmpty(keyName) && !AppPrefs.getInstance().isFlagB) {
            AppPrefs.getInstance().markFlagB()
            AnalyticsHelper.trackEventWithValue(
                CleanApp.getContext(),
                StringDecoder.decode(""),
                keyName
            )
        }
        if (TextUtils.equals(keyName, StringDecoder.decode("")) && (key.contains(StringDecoder.decode("")) || key.contains(
                StringDecoder.decode("")
            ) || key.contains(StringDecoder.decode("")))
        ) {
            val sceneKey = "${key}_$keyName"
            Logger.i(
                Logger.TAG,
                StringDecoder.decode("") + sceneKey
            )
            val placement = AdManager.getInstance(CleanApp.getContext()).getSettingValue(sceneKey)
            return if (TextUtils.isEmpty(placement)) {
                key
            } else {
                sceneKey
            }
        } else {
            Logger.i(
                Logger.TAG,
                StringDecoder.decode("") + key
            )
        }
        return key
    }

    fun setup(context: Context) {
        AdManager.getInstance(context).setEventListener { placement, but, mut ->
            canShowAd(context, placement, but, mut)
        }
        AdManager.getInstance(context).shutdown()
    }

    fun isReady(context: Context, key: String): Boolean {
        val sceneKey = buildSceneKey(key)
        return AdManager.getInstance(context).isShowing(sceneKey)
    }

    fun preload(context: Context, key: String) {
        val sceneKey = buildSceneKey(key)
        AdManager.getInstance(context).show(sceneKey)
    }

    fun loadAd(context: Context, key: String, listener: AdListener3?) {
        val sceneKey = buildSceneKey(key)
        AdManager.getInstance(context).showWithListener(sceneKey, listener)
    }

    fun showAd(context: Context, key: String, listener: AdListener3?) {
        val sceneKey = buildSceneKey(key)
        AdManager.getInstance(context).setListener(sceneKey, listener)
    }

    fun showAdInActivity(activity: Activity, key: String) {
        val sceneKey = buildSceneKey(key)
        if (AdManager.getInstance(activity).isShowing(sceneKey)) {
            AdManager.getInstance(activity).dismissAd(sceneKey)
        }
    }
}
