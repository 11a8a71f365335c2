package com.android.newscene.helper

import android.content.Context

/** Holds the host app's [AdHandler]; the app hands it over once in its Application. */
object AdHelper {
    private var adHandler: AdHandler? = null

    @JvmStatic
    fun init(context: Context, handler: AdHandler) {
        adHandler = handler
        SceneSettings.getInstance().init(context.applicationContext)
    }

    fun getAdHandler(): AdHandler? = adHandler

    fun getLaunchActivityClass(): Class<*>? = adHandler?.splashActivityClass
}
