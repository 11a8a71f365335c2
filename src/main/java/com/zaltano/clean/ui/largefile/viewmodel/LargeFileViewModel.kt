package com.zaltano.clean.ui.largefile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltano.clean.data.largefile.LargeFileManager

object LargeFileViewModel : ViewModel() {
    var largeFileData: MutableLiveData<LargeFileManager.ScanSnapshot> = MutableLiveData()
}
