/*
 * Callback contract reporting plain success, or failure with a message and no error number.
 */
package app.approval2

interface SimpleActionListener {
    fun onSuccess()
    fun  onError(msg:String)
}
