package com.ad.report

/** One ad impression's revenue data, as reported to the platforms. */
data class CurrentAdData(
    val adUnitName: String?,
    val adUnitId: String?,
    val type: String?,
    val sdkName: String?,
    val mSdkName: String?,
    val mPid: String?,
    var mDoubleEcpm: Double?,
    var mEcpm: String?
)
