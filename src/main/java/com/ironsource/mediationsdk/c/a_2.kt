package com.ironsource.mediationsdk.c

import com.ironsource.mediationsdk.logger.IronLog

object a_2 {

    @JvmStatic
    fun a(value: Any?, errorMessage: String): Boolean {
        return if (value != null) {
            true
        } else {
            IronLog.API.error(errorMessage)
            false
        }
    }
}
