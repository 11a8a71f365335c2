package com.zaltano.clean.ui.security

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils

import app.analytics.AnalyticsHelper
import app.prefs.AppPrefs

import com.zaltano.clean.utils.DateFormatUtils
import com.zaltano.clean.utils.NotificationAccessUtils
import com.phone.optimizer.tool.cleaner.R

object SecurityRiskHelper {
    @JvmField
    val dismissedKey = com.zaltano.clean.StringDecoder.decode("")
    private val versionKey = com.zaltano.clean.StringDecoder.decode("")
    @JvmField
    val appRiskKey = com.zaltano.clean.StringDecoder.decode("")
    @JvmField
    val installerRiskKey = com.zaltano.clean.StringDecoder.decode("")
    @JvmField
    val accessibilityRiskKey = com.zaltano.clean.StringDecoder.decode("")
    @JvmField
    val usageRiskKey = com.zaltano.clean.StringDecoder.decode("")

    private fun buildAccessibilityRisk(context: Context?): RiskGroup? {
        return if (!isSecureSettingEnabled(context) || AppPrefs.getInstance().getFlag(accessibilityRiskKey)) {
            null
        } else {
            RiskGroup(3, null)
        }
    }

    @JvmStatic
    fun listThirdPartyApps(context: Context?): List<RiskItem> {
        val apps = PackageUtils.getUserPackages(context)
        val pm: PackageManager? = context?.packageManager
        val installedAppInfoEntries: MutableList<RiskItem> = ArrayList()
        if (apps!=null) {
            for (app in apps) {
                val installer: String? = pm?.getInstallerPackageName(app.packageName)
                if (!TextUtils.isEmpty(installer)) {
                    if (TextUtils.equals(
                            installer,
                            com.zaltano.clean.StringDecoder.decode("")
                        )
                    ) {
                        continue
                    }
                    if (pm != null && context != null) {
                        if (!TextUtils.equals(app.packageName, context.getPackageName())) {
                            val label = app.applicationInfo.loadLabel(pm).toString()
                            val packageName = app.packageName
                            val risk = context.getString(R.string.pu)

                            installedAppInfoEntries.add(
                                RiskItem(label,packageName,risk)
                            )
                        }
                    }
                }
            }
        }
        return installedAppInfoEntries
    }

    private fun buildInstallerRisk(context: Context?): RiskGroup? {
        val apps = listThirdPartyApps(context)
        return if (apps.size <= 0 || AppPrefs.getInstance().getFlag(installerRiskKey)) {
            null
        } else {
            RiskGroup(1, apps)
        }
    }

    @JvmStatic
    fun scanRisks(context: Context?, suspiciousPackages: List<RiskItem>): List<RiskGroup> {
        return collectRisks(context, true, suspiciousPackages)
    }

    @JvmStatic
    fun collectRisks(context: Context?, includeScanItem: Boolean, suspiciousPackages: List<RiskItem>): List<RiskGroup> {
        resetRiskFlagsOnVersionChange()
        val risks: MutableList<RiskGroup> = ArrayList()
        val appRisk = buildAppRisk(suspiciousPackages)
        if (appRisk != null) {
            risks.add(appRisk)
        }
        val installerRisk = buildInstallerRisk(context)
        if (installerRisk != null) {
            risks.add(installerRisk)
        }
        if (includeScanItem) {
            risks.add(RiskGroup(2, null))
        }
        val accessibilityRisk = buildAccessibilityRisk(context)
        if (accessibilityRisk != null) {
            risks.add(accessibilityRisk)
        }
        val usageRisk = buildUsageRisk(context)
        if (usageRisk != null) {
            risks.add(usageRisk)
        }
        return risks
    }

    // Clears all dismissed flags once the stored stamp no longer matches the current one
    private fun resetRiskFlagsOnVersionChange() {
        val now = DateFormatUtils.formatNow(DateFormatUtils.defaultFormat)
        if (AppPrefs.getInstance().getStringWithDefault(versionKey, "") == now) {
            return
        }
        AppPrefs.getInstance().setStringValue(versionKey, now)
        AppPrefs.getInstance().setBooleanValue(appRiskKey, false)
        AppPrefs.getInstance().setBooleanValue(installerRiskKey, false)
        AppPrefs.getInstance().setBooleanValue(accessibilityRiskKey, false)
        AppPrefs.getInstance().setBooleanValue(usageRiskKey, false)
    }

    private fun buildAppRisk(suspiciousPackages: List<RiskItem>): RiskGroup? {
        return if (suspiciousPackages.size > 0 && !AppPrefs.getInstance().getFlag(appRiskKey)) {
            RiskGroup(0, suspiciousPackages)
        } else null
    }

    @JvmStatic
    fun openSecuritySettings(activity: Activity?, requestCode: Int) {
        try {
            var intent = Intent(com.zaltano.clean.StringDecoder.decode(""))
            activity?.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            try {
                val testCompName: ComponentName = ComponentName(
                    com.zaltano.clean.StringDecoder.decode(""),
                    com.zaltano.clean.StringDecoder.decode("")
                )
                val intent: Intent = Intent()
                intent.setComponent(testCompName)
                intent.setAction(com.zaltano.clean.StringDecoder.decode(""))
                activity?.startActivityForResult(intent, requestCode)
            } catch (e1: Exception) {
                try {
                    val intent = Intent(com.zaltano.clean.StringDecoder.decode(""))
                    activity?.startActivityForResult(intent, requestCode)
                } catch (e2: Exception) {
                }
            }
        }
    }

    // Risk types: 0 app, 1 installer, 3 accessibility, 4 usage
    @JvmStatic
    fun dismissRisk(context: Context?, riskType: Int) {
        when (riskType) {
            0 -> {
                AnalyticsHelper.trackEventByName(context, com.zaltano.clean.StringDecoder.decode(""))
                AppPrefs.getInstance().setBooleanValue(appRiskKey, true)
            }
            1 -> {
                AnalyticsHelper.trackEventByName(context, com.zaltano.clean.StringDecoder.decode(""))
                AppPrefs.getInstance().setBooleanValue(installerRiskKey, true)
            }
            3 -> {
                AnalyticsHelper.trackEventByName(context, com.zaltano.clean.StringDecoder.decode(""))
                AppPrefs.getInstance().setBooleanValue(accessibilityRiskKey, true)
            }
            4 -> {
                AnalyticsHelper.trackEventByName(context, com.zaltano.clean.StringDecoder.decode(""))
                AppPrefs.getInstance().setBooleanValue(usageRiskKey, true)
            }
        }
    }


    @JvmStatic
    fun isSecureSettingEnabled(context: Context?): Boolean {
        return Settings.Secure.getInt(
            context?.contentResolver,
            com.zaltano.clean.StringDecoder.decode(""),
            0
        ) > 0
    }

    private fun buildUsageRisk(context: Context?): RiskGroup? {
        return if (NotificationAccessUtils.isUsageAccessGranted(context) && !AppPrefs.getInstance().getFlag(dismissedKey) && !AppPrefs.getInstance().getFlag(usageRiskKey)) {
            RiskGroup(4, null)
        } else {
            null
        }
    }
}
