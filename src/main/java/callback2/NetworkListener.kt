/*
 * Callbacks for a network call's outcome: success, failure, an error with message and number, and
 * completion.
 */
package callback2

interface NetworkListener {
  fun onSuccess()
  fun onFailure()
  fun onError(message: String, errorNumber: String)
  fun onComplete()

}
