package com.zaltano.clean.ui.security

import com.zaltano.clean.StringDecoder

data class RiskGroup(val type: Int, val apps: List<RiskItem>?) {
    override fun toString(): String {
        return StringDecoder.decode("") + type + StringDecoder.decode("") + apps + ")"
    }
}
