package com.zaltano.clean.ui.newscene.outscene.activity

import android.widget.CompoundButton
import com.zaltano.clean.StringDecoder
import support.prefs.PrefsStore

internal object UninstallCheckListener  : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        PrefsStore.getInstance().putBoolean(StringDecoder.decode(""), !isChecked)
    }
}
