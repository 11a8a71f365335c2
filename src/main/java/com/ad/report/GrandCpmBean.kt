/*
 * Immutable data holder that pairs a validity period and a CPM value with a report key string.
 */
package com.ad.report

data class GrandCpmBean(val validityPeriod: Int, val grandCpm: Double, val reportKey: String)
