/*
 * Declares callbacks for a JSON-producing operation: started, finished, result, submission,
 * message and error. onJsonResult may throw JSONException.
 */
package callbacks

import org.json.JSONException
import org.json.JSONObject

interface JsonResultListener {
    @Throws(JSONException::class)
    fun onJsonResult(json: JSONObject)
    fun onStarted()
    fun onFinished()
    fun onError(message: String?)
    fun onSubmitted(task: String?, message: String?)
    fun onMessage(message: String?)
}
