/*
 * Callback pair: onSuccess receives a parsed JSONObject and may throw JSONException.
 */
package app.approval2

import org.json.JSONException
import org.json.JSONObject

interface JsonResultListener {
    @Throws(JSONException::class)
    fun onSuccess(res : JSONObject)
    fun onError(message: String, code: String)
}
