package callback2

interface NetworkListener {
  fun onSuccess()
  fun onFailure()
  /**
   * Either argument may be null, so implementations must not assume a value.
   */
  fun onError(key:String?,message:String?)
  fun onComplete()

}
