package com.zaltano.clean.ui.newscene.outscene.activity

import android.content.Intent
import com.fast.clean.ui.ab.PORemindBaseActivity
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.ui.splash.SplashActivity
import com.phone.optimizer.tool.cleaner.R

class PORCActivity : PORemindBaseActivity() {

    override fun getTitleStr(): String = getString(R.string.av)
    override fun getContentStr(): String = getString(R.string.kh)
    override fun getBtnStr(): String = getString(R.string.kj)
    override fun getIconRes(): Int = R.drawable.lr

    override fun getTypeEvent(): String = StringDecoder.decode("")
    override fun getTypeIntent(): Intent {
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        intent?.apply { setClass(this@PORCActivity, SplashActivity::class.java) }
        return intent
    }
}
