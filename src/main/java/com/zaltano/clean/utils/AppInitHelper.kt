package com.zaltano.clean.utils

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import app.analytics.AnalyticsHelper
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.ui.security.PackageUtils

object AppInitHelper {
    @JvmStatic
    fun report(context: Context?) {
        val unknowSource = Settings.Secure.getInt(context?.contentResolver, StringDecoder.decode(""), 0) > 0
        AnalyticsHelper.trackEventWithValue(context, StringDecoder.decode(""), unknowSource.toString())

        val mAppList = PackageUtils.getUserPackages(context)
        val installer = context?.packageManager
        var playCount = 0
        mAppList?.forEach { app ->
            val packageName = installer?.getInstallerPackageName(app.packageName)
            if (TextUtils.equals(packageName, StringDecoder.decode(""))) {
                playCount++
            }
        }

        AnalyticsHelper.trackEventWithValue(context, StringDecoder.decode(""), playCount.toString())
    }
}
