package com.zaltano.clean.ui.newscene.outscene.activity

import android.content.Intent
import com.fast.clean.ui.ab.PORemindBaseActivity
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.ui.newscene.outscene.helper.ACManager
import com.zaltano.clean.ui.splash.SplashActivity
import com.zaltano.clean.utils.MemoryFormatter
import com.phone.optimizer.tool.cleaner.R

class PORACActivity : PORemindBaseActivity() {
    override fun getTitleStr(): String {
        return getString(R.string.sl)
    }

    override fun getContentStr(): String {
        return getString(
            R.string.ik,
            MemoryFormatter.formatSize(ACManager.getRandomDelay())
        )
    }

    override fun getBtnStr(): String {
        return getString(R.string.oz)
    }

    override fun getIconRes(): Int {
        return R.drawable.lq
    }

    override fun getTypeIntent(): Intent {
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        intent?.setClass(this, SplashActivity::class.java)
        return intent
    }

    override fun getTypeEvent(): String {
        return StringDecoder.decode("")
    }


}
