package com.zaltano.clean.notification

import app.prefs.AppPrefs
import com.zaltano.clean.StringDecoder

object NotificationSettings {

    private var PREF_KEY: String = StringDecoder.decode("")

    fun getPrefKey(): String {
        return PREF_KEY
    }

    fun isSceneEnabled(scene: String): Boolean {
        return AppPrefs.getInstance().getBooleanValue(scene, true)
    }

    fun setSceneEnabled(scene: String, enabled: Boolean) {
        AppPrefs.getInstance().setBooleanValue(scene, enabled)
    }
}
