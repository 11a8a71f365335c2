package com.yahoo.ads

import org.json.JSONException
import org.json.JSONObject

/**
 * Privacy consent for one jurisdiction that can be written as JSON.
 */
abstract class z(jurisdiction: String) {
    private val a: String = jurisdiction

    /**
     * @return the jurisdiction of this consent
     */
    fun a(): String = a

    @Throws(JSONException::class)
    abstract fun b(): JSONObject?
}
