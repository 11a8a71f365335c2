package com.zaltano.clean.ui.newscene.outscene.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.log.Logger
import support.prefs.PrefsStore
import support.env.EnvironmentChecker
import app.config.AppConfig
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.ui.newscene.outscene.activity.PORACActivity
import java.util.Random
import org.json.JSONObject

object ACManager {

    private var randomDelay: Long = 0
    private lateinit var receiver: ACReceiver

    private fun loadConfigJson(): JSONObject {
        val json = AppConfig.getAcConfig()
        return JSONObject(json)
    }

    private fun getMinInterval(): Long {
        return loadConfigJson().optLong(StringDecoder.decode(""))
    }

    private fun getRetryInterval(): Long {
        return loadConfigJson().optLong(StringDecoder.decode(""))
    }

    private fun getMaxInterval(): Long {
        return loadConfigJson().optLong(StringDecoder.decode(""))
    }

    private fun isEnabled(): Boolean {
        return loadConfigJson().optInt(StringDecoder.decode("")) == 1
    }

    class ACReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkAndShow(context)
        }
    }

    private fun registerReceiver(context: Context) {
        receiver = ACReceiver()
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
        }
        context.registerReceiver(receiver, filter)
    }

    private fun launchPopup(context: Context) {
        PrefsStore.getInstance().recordShowTime()
        generateRandomDelay()
        CleanFunctionHelper.getInstance().startTypedActivity(
            context, StringDecoder.decode(""), Intent(
                context, PORACActivity::class.java
            )
        )
        PrefsStore.getInstance().setPendingPopup(true)
    }

    // Picks a delay between 1 and 4
    private fun generateRandomDelay() {
        randomDelay = ((Random().nextInt(4).toDouble()) + 1.4).toLong()
    }

    fun checkAndShow(context: Context) {
        Logger.log(Logger.TAG, StringDecoder.decode(""))
        if (EnvironmentChecker.isBlocked(context)) {
            Logger.log(Logger.TAG, StringDecoder.decode(""))
            return
        }
        if (EnvironmentChecker.isRestricted(context)) {
            Logger.log(Logger.TAG, StringDecoder.decode(""))
            return
        }
        if (!isEnabled()) {
            Logger.log(Logger.TAG, StringDecoder.decode(""))
            return
        }

        val now = System.currentTimeMillis()
        if (now - PrefsStore.getInstance()
                .getLastShowTime() < getMinInterval()
        ) {
            Logger.log(Logger.TAG,
                StringDecoder.decode("") + getMinInterval() + StringDecoder.decode(
                    ""
                )
            )
            return
        }

        val lastPopupTime = PrefsStore.getInstance().getLastAcPopupTime()
        if (PrefsStore.getInstance().isPendingPopup() && now - lastPopupTime >= getRetryInterval()) {
            Logger.log(Logger.TAG,
                StringDecoder.decode("")
            )
            launchPopup(context)
            return
        }

        if (now - lastPopupTime >= getMaxInterval()) {
            Logger.log(Logger.TAG, StringDecoder.decode(""))
            launchPopup(context)
        }
    }

    fun start(context: Context) {
        registerReceiver(context)
    }

    fun stop() {
        PrefsStore.getInstance().setPendingPopup(false)
    }

    fun getRandomDelay(): Long = randomDelay
}
