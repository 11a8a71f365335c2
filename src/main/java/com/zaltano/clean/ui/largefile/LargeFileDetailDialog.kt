package com.zaltano.clean.ui.largefile

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.zaltano.clean.R.id
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.data.largefile.base.BaseLargeFile
import com.zaltano.clean.utils.DeviceUtils
import com.zaltano.clean.utils.MemoryFormatter
import com.phone.optimizer.tool.cleaner.R

import java.text.DateFormat
import java.util.Date

class LargeFileDetailDialog : DialogFragment() {

    companion object {
        private val EXTRA_LARGE_FILE = StringDecoder.decode("")
        private val TAG = LargeFileDetailDialog::class.java.simpleName

        fun newInstance(largeFile: BaseLargeFile): LargeFileDetailDialog {
            return LargeFileDetailDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_LARGE_FILE, largeFile)
                }
            }
        }
    }

    private var largeFile: BaseLargeFile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE ,R.style.jw)
        setCancelable(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return activity?.layoutInflater?.inflate(R.layout.d_, null)
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window!!
        val windowParams = window.attributes
        windowParams.width = DeviceUtils.dpToPx(
                context, 280F)
        windowParams.height = DeviceUtils.dpToPx(
                context, 248F)
        dialog!!.window!!.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, StringDecoder.decode(""))
        super.onViewCreated(view, savedInstanceState)
        largeFile = arguments?.getParcelable(EXTRA_LARGE_FILE)
        requireView().findViewById<TextView>(R.id.tvFileName)!!.text = largeFile?.name
        requireView().findViewById<TextView>(R.id.tvDate)!!.text =
                DateFormat.getDateInstance().format(Date(largeFile?.dateModified ?: 0L))
        requireView().findViewById<TextView>(R.id.tvSizeInfo)!!.text =
                MemoryFormatter.formatSize(
                        largeFile?.size ?: 0L)
        requireView().findViewById<TextView>(R.id.tvPath)!!.text =
                largeFile?.path ?: ""
        requireView().findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvView)!!.setOnClickListener {
            largeFile?.openFile(
                    context as Context)
            dismiss()
        }
    }
}
