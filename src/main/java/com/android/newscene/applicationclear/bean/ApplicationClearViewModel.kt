/*
 * Holds one shared LiveData that maps string keys to lists of files.
 */
package com.android.newscene.applicationclear.bean

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.HashMap

object ApplicationClearViewModel : ViewModel() {
    var applicationClearTotalData = MutableLiveData<HashMap<String, MutableList<ApplicationClearData>>>()
}
