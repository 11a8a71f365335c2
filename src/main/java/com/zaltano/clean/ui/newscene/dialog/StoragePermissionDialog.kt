/*
 * Shows a dialog that cannot be dismissed by the user, whose cancel button first counts down and
 * only becomes usable afterwards. The countdown length comes from AppConfig. When it ends, the
 * dialog either calls the listener and dismisses itself (if AppConfig allows auto cancel) or calls
 * doWith to enable the button. A timeout of zero or less skips the countdown and enables the
 * button at once. Both paths read the lateinit listener, so setStoragePermissionListener must be
 * called before either one runs.
 */
package com.zaltano.clean.ui.newscene.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zaltano.clean.utils.PackageUtils
import bs.ui.ViewBackgroundHelper
import app.config.AppConfig
import com.zaltano.clean.StringDecoder
import com.phone.optimizer.tool.cleaner.R

class StoragePermissionDialog : DialogFragment() {

    companion object {
        fun newInstance(): StoragePermissionDialog {
            return StoragePermissionDialog()
        }
    }

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var storagePermissionListener: StoragePermissionListener

    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.jw)
        // Back presses and outside taps do not close the dialog, so it ends only through the
        // listener paths.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent. The result is null if the fragment has no
        // activity.
        return activity?.layoutInflater?.inflate(R.layout.cx, null)
    }

    override fun onResume() {
        super.onResume()
        // The window size is reset to wrap content on every resume.
        dialog!!.window!!.attributes.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog!!.window!!.attributes = this
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A timeout in milliseconds with a 1000 ms tick. The label shows whole seconds left, so
        // 4500 ms remaining displays 4.
        val loc = AppConfig.getRequestTimeoutMs()
        mCountDownTimer = object : CountDownTimer(loc, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips the label update once the host activity is gone.
                if (!PackageUtils.isActivityGone(activity)) {
                    requireView().findViewById<TextView>(com.zaltano.clean.R.id.tvCancel)!!.text =
                        getString(com.tapjoy.sdk.R.string.ok) + StringDecoder.decode("eA==") + millisUntilFinished / 1000 + StringDecoder.decode("eQ==")
                }
            }

            override fun onFinish() {
                if (!PackageUtils.isActivityGone(activity)) {
                    // Auto cancel closes the dialog itself. Otherwise the user must tap the
                    // now-enabled button.
                    if (AppConfig.isAutoCancelEnabled()) {
                        storagePermissionListener.cancel()
                        dismissAllowingStateLoss()
                    } else {
                        doWith()
                    }
                }
            }
        }
        // Zero or a negative timeout never starts the timer and goes straight to the enabled
        // state.
        if (loc > 0) {
            mCountDownTimer?.start()
        } else {
            doWith()
        }
    }

    fun setStoragePermissionListener(storagePermissionListener: StoragePermissionListener) {
        this.storagePermissionListener = storagePermissionListener
    }


    interface StoragePermissionListener {

        fun cancel()

    }

    /**
     * Stops ticks after the view is gone, because onTick calls requireView.
     */
    override fun onDestroyView() {
        mCountDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Also stops the timer on dismissal, but only while the activity is still present.
     * onDestroyView covers the other case.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (!PackageUtils.isActivityGone(activity)) {
            mCountDownTimer?.cancel()
        }
    }


    /**
     * Until this runs, the shown code sets no click listener on tvCancel. Here it restyles the
     * button with four equal corner values from one dimension and replaces the countdown text with
     * the plain label. Its click then calls the listener and dismisses the dialog.
     */
    fun doWith() {
        ViewBackgroundHelper.applyBackground(
            activity,
            requireView().findViewById<TextView>(com.zaltano.clean.R.id.tvCancel),
            floatArrayOf(resources.getDimension(R.dimen.ij), resources.getDimension(R.dimen.ij), resources.getDimension(R.dimen.ij) , resources.getDimension(R.dimen.ij)),
            R.color.bd,
            R.color.bc,
            true,
            R.color.gi
        )
        requireView().findViewById<TextView>(com.zaltano.clean.R.id.tvCancel)!!.text =
                getString(com.tapjoy.sdk.R.string.ok)
        requireView().findViewById<TextView>(com.zaltano.clean.R.id.tvCancel)!!.setOnClickListener {
            storagePermissionListener.cancel()
            dismissAllowingStateLoss()
        }

    }
}
