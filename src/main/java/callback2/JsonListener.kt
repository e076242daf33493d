package callback2

import expense.claim.LanteRix
import org.json.JSONException

interface JsonListener {
  /**
   * Implementations may throw JSONException here, so callers must catch it.
   */
  @Throws(JSONException::class)
  fun onJsonParsed(expense: LanteRix)
  fun onSuccess()
  fun onFailure()
  fun onError(key:String?,message:String?)
  fun onComplete()
  fun onMessage(message:String?)

}
