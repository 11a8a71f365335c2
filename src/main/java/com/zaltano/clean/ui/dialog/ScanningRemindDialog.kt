package com.zaltano.clean.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.phone.optimizer.tool.cleaner.R

/**
 * Asks the user who leaves a screen during its scan whether to stop: "stop" hands over to the
 * listener (the screen then goes back), "continue" just closes the dialog.
 */
class ScanningRemindDialog : DialogFragment() {

    companion object {
        fun newInstance(): ScanningRemindDialog {
            return ScanningRemindDialog()
        }
    }

    private var scanningRemindListener: ScanningRemindListener? = null

    fun setScanningRemindListener(listener: ScanningRemindListener) {
        scanningRemindListener = listener
    }

    interface ScanningRemindListener {
        fun onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.h1_scanning_remind, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.h1_remind_continue)?.setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.h1_remind_stop)?.setOnClickListener {
            dismissAllowingStateLoss()
            scanningRemindListener?.onStop()
        }
    }
}
