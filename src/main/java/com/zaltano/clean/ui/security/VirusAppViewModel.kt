package com.zaltano.clean.ui.security

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object VirusAppViewModel : ViewModel() {
    @JvmStatic
    var virusAppInfoListData: MutableLiveData<List<RiskGroup>> = MutableLiveData()

}
