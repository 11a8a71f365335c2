package com.yahoo.ads

import app.json.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a CCPA consent object
 *
 * @param consentString the consent string
 */
class s(consentString: String) : z("ccpa") {
    private val b: String = consentString

    /**
     * Creates a JSONObject representing this CCPA object.
     */
    @Throws(JSONException::class)
    override fun b(): JSONObject {
        val json = JSONObject()
        if (!StringUtils.isNullOrEmpty(b)) {
            json.put("privacy", b)
        }
        return json
    }

    /**
     * @return the consent string
     */
    fun c(): String = b

}
