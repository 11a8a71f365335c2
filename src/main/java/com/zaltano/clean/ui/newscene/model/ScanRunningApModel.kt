package com.zaltano.clean.ui.newscene.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltano.clean.data.memorymodel.RunningAppInfo
import java.util.ArrayList

object ScanRunningApModel : ViewModel() {
    var runningAppInfoList = MutableLiveData<ArrayList<RunningAppInfo>>()
}
