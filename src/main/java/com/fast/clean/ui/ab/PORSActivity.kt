/*
 * Supplies the battery-saver version of the reminder popup. The base activity reads its icon,
 * title, content, button text, event name and target intent from these overrides.
 */
package com.fast.clean.ui.ab

import android.content.Intent
import com.zaltano.clean.ui.splash.SplashActivity
import com.phone.optimizer.tool.cleaner.R

class PORSActivity: PORemindBaseActivity() {


    override fun getIconRes(): Int {
        return R.drawable.ls
    }

    override fun getTypeEvent(): String {
        return "BatterySaver"
    }

    /**
     * Reuses this activity's own launch intent rather than building a new one, so its existing
     * extras go along to SplashActivity with intent_goto added.
     */
    override fun getTypeIntent(): Intent {
        intent.putExtra("intent_goto", "BatterySaver")
        intent?.setClass(this, SplashActivity::class.java)
        return intent
    }

    override fun getTitleStr(): String {
        return getString(R.string.at)
    }

    override fun getContentStr():String {
        return getString(R.string.sz)
    }

    override fun getBtnStr(): String {
        return getString(R.string.k0)
    }
}
