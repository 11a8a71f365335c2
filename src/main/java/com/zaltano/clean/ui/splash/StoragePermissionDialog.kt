package com.zaltano.clean.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.config.AppConfig
import com.android.newscene.util.BackgroundUtils
import com.zaltano.clean.R.id.tvCancel
import com.zaltano.clean.utils.PackageUtils
import com.phone.optimizer.tool.cleaner.R

class StoragePermissionDialog : DialogFragment() {
    private lateinit var storagePermissionListener: StoragePermissionListener

    fun setStoragePermissionListener(storagePermissionListener: StoragePermissionListener) {
        this.storagePermissionListener = storagePermissionListener
    }

    interface StoragePermissionListener {
        fun cancel()
    }

    private var mCountDownTimer: CountDownTimer? = null
    companion object {
        fun newInstance(): StoragePermissionDialog {
            return StoragePermissionDialog()
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (!PackageUtils.isActivityGone(activity)) {
            mCountDownTimer?.cancel()
        }
    }

    override fun onDestroyView() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroyView()
    }

    fun doWith() {
        val margin = resources.getDimension(R.dimen.`in`)
        BackgroundUtils.setBackgroundDrawableRes(activity, view?.findViewById<View>(tvCancel), floatArrayOf(margin, margin, margin, margin), R.color.bj, R.color.bi, true, R.color.gx)
        (view?.findViewById<View>(tvCancel) as TextView).text = getString(com.tapjoy.sdk.R.string.ok)
        (view?.findViewById<View>(tvCancel) as TextView).setOnClickListener {
            storagePermissionListener.cancel()
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 样式
        setStyle(STYLE_NO_TITLE, R.style.jw)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var mainView: View? = null
        if (activity != null) {
            mainView = activity!!.layoutInflater.inflate(R.layout.dg, null)
        }
        return mainView
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = attributes
    }

    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sec = AppConfig.getRequestTimeoutMs()
        mCountDownTimer = object : CountDownTimer(sec, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!PackageUtils.isActivityGone(activity)) {
                    (this@StoragePermissionDialog.view?.findViewById<View>(tvCancel) as TextView).text = "${getString(com.tapjoy.sdk.R.string.ok)}(${millisUntilFinished / 1000})"
                }
            }

            override fun onFinish() {
                if (!PackageUtils.isActivityGone(activity)) {
                    if (AppConfig.isAutoCancelEnabled()) {
                        storagePermissionListener.cancel()
                        dismissAllowingStateLoss()
                    } else {
                        doWith()
                    }
                }
            }
        }
        if (sec > 0) {
            mCountDownTimer?.start()
        } else {
            doWith()
        }
    }
}
