package app.report

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import app.analytics2.EventReporter
import app.log.Logger
import java.util.HashMap
import java.util.Locale

object ReportState {
    @JvmField
    var fromScene = "launcher"
    @JvmField
    var functionType = "Other"
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun init(app: Application?) {
        application = app
        app?.registerActivityLifecycleCallbacks(ActivityCountCallbacks())
    }

    private fun reportAdEvent(eventName: String) {
        val params = genAdReportParams()
        EventReporter.reportAlwaysToSdkJson(application, eventName, null, params)
        EventReporter.reportAlwaysToSdkContext(application, eventName, null, params)
    }

    @JvmStatic
    fun updateSceneAndReport(fromScene: String, functionType: String, reportType: String) {
        this.fromScene = fromScene
        this.functionType = functionType
        if (TextUtils.isEmpty(fromScene)) {
            this.fromScene = "launcher"
        }
        if (TextUtils.isEmpty(functionType)) {
            this.functionType = "Other"
        }
        reportAdEvent(reportType)
    }

    @JvmStatic
    fun reportWithScene(fromScene: String, functionType: String, reportType: String) {
        Logger.i(Logger.TAG, "genAdReportParams fromScene: $fromScene, functionType: $functionType")
        val params = HashMap<String, Any?>()
        params["source"] = fromScene
        params["page"] = convertEventName(functionType)
        EventReporter.reportAlwaysToSdkJson(application, reportType, null, params)
        EventReporter.reportAlwaysToSdkContext(application, reportType, null, params)
    }

    @JvmStatic
    fun genAdReportParams(params: HashMap<String, Any?>? = null): HashMap<String, Any?> {
        val result = params ?: HashMap()
        Logger.i(
            Logger.TAG,
            "genAdReportParams fromScene: $fromScene, functionType: $functionType"
        )
        result["source"] = fromScene
        result["page"] = convertEventName(functionType)
        return result
    }

    private fun convertEventName(function: String?): String? {
        try {
            val lowercase = function?.lowercase(Locale.getDefault())
            Logger.i(Logger.TAG, "eventNameConvert functionType: $lowercase")
            if (lowercase == null) {
                return "Other"
            }
            return when {
                lowercase.contains("security") -> "Antivirus"
                lowercase.contains("battery") -> "Battery"
                lowercase.contains("boost") -> "Booster"
                lowercase.contains("cooler") -> "CPUCooler"
                lowercase.contains("clean") -> "Clean"
                lowercase.contains("charge") -> "Charge"
                lowercase.contains("uninstall") -> "Uninstall"
                else -> function
            }
        } catch (e: Exception) {
            return "Other"
        }
    }

    class ActivityCountCallbacks : Application.ActivityLifecycleCallbacks {
        private var startedCount = 0
        private var fromBackground = false

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            if (startedCount == 1) {
                if (fromBackground) {
                    fromScene = "launcher"
                    fromBackground = false
                }
                EventReporter.reportAlwaysToSdkJson(application, "app_launch", null, null)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount == 0) {
                fromBackground = true
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            fromBackground = false
        }
    }
}
