/*
 * Delivers a list of strings, or an error message with code.
 */
package app.approval2

import java.util.ArrayList

interface StringListCallback {
    fun onSuccess(list: ArrayList<String>)
    fun onError(msg: String, code: String)
}
