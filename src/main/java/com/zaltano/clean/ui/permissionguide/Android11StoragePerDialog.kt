package com.zaltano.clean.ui.permissionguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.zaltano.clean.R

class Android11StoragePerDialog(dialogListener: DialogListener? = null) : DialogFragment() {
  
  private var dialogListener: DialogListener? = dialogListener
  
  interface DialogListener {
    fun onConfirm()
    fun cancel()
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, com.phone.optimizer.tool.cleaner.R.style.fa)
  }
  
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return layoutInflater?.inflate(com.phone.optimizer.tool.cleaner.R.layout.di, null)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    requireView().findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
      dialogListener?.cancel()
      dismissAllowingStateLoss()
    }
    requireView().findViewById<Button>(R.id.btn_confirm)?.setOnClickListener {
      dialogListener?.onConfirm()
      dismissAllowingStateLoss()
    }
    requireView().findViewById<AppCompatTextView>(R.id.dialog_desc)?.setText(
      getString(com.phone.optimizer.tool.cleaner.R.string.c, getString(org.litepal.R.string.app_name))
    )
  }
}
