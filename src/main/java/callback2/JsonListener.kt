/*
 * Callbacks for a parsed LanteRix result, for success, failure, an error with message and number,
 * completion and plain messages.
 */
package callback2

import expense.claim.LanteRix
import org.json.JSONException

interface JsonListener {
  @Throws(JSONException::class)
  fun onJsonParsed(expense: LanteRix)
  fun onSuccess()
  fun onFailure()
  fun onError(message: String, errorNumber: String)
  fun onComplete()
  fun onMessage(message: String)

}
