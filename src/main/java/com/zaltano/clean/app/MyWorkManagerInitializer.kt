package com.zaltano.clean.app

import androidx.work.Configuration
import androidx.work.WorkManager

class MyWorkManagerInitializer : DummyContentProvider() {
    override fun onCreate(): Boolean {
        WorkManager.initialize(context!!, Configuration.Builder().build())
        return true
    }
}
