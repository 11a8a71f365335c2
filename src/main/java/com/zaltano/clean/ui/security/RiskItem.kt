package com.zaltano.clean.ui.security

/** An app found risky: its name, package and the kind of risk shown for it. */
data class RiskItem(val appName: String, val packageName: String, val virusType: String) {
    val name: String get() = appName
    val description: String get() = virusType
}
