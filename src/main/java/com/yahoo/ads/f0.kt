package com.yahoo.ads

import app.json.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a GDPR consent object.
 *
 * @param d The GDPR consent string
 */
class f0(private val d: String?) : z("gdpr") {
    private var b = false
    private var c = false

    /**
     * Creates a JSONObject representing this GDPR object.
     */
    @Throws(JSONException::class)
    override fun b(): JSONObject {
        val json = JSONObject()
        if (!StringUtils.isNullOrEmpty(d)) {
            json.put("consent", d)
        }
        json.put("legitimateInterest", b)
        json.put("contractualAgreement", c)
        return json
    }

    /**
     * @return the consent string
     */
    fun c(): String? = d

    /**
     * @return true if contractualAgreement is set; false otherwise
     */
    fun d(): Boolean = c

    /**
     * @return true if legitimateInterest is set; false otherwise
     */
    fun e(): Boolean = b

}
