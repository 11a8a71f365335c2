package com.zaltano.clean.ui.newscene.outscene.helper

import android.content.Context
import android.content.Intent
import bs.listener.PackageListener
import com.zaltano.clean.receiver.PackageReceiver
import com.zaltano.clean.ui.newscene.outscene.activity.AppInstallActivity
import com.zaltano.clean.ui.newscene.outscene.activity.AppUninstallActivity

/** Turns package installs and removals into their scene pop-ups. */
object AppUninstallManager : PackageListener {
    @JvmStatic
    var uninstalledAppName: String = ""
        private set

    /** Listens to installs and removals from now on; the manifest's PackageReceiver hands them on. */
    @JvmStatic
    fun register() {
        PackageReceiver.addListener(this)
    }

    override fun onPackageAdded(context: Context, intent: Intent) {
        val pkg = intent.data?.schemeSpecificPart ?: return
        com.android.newscene.helper.AppUninstallManager.installedPackageName = pkg
        uninstalledAppName = try {
            context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(pkg, 0)).toString()
        } catch (e: Exception) {
            pkg
        }
        CleanFunctionHelper.getInstance().startTypedActivity(context, "install_dialog", Intent(context, AppInstallActivity::class.java))
    }

    override fun onPackageRemoved(context: Context, intent: Intent) {
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        CleanFunctionHelper.getInstance().startTypedActivity(context, "uninstall_dialog", Intent(context, AppUninstallActivity::class.java))
    }
}
