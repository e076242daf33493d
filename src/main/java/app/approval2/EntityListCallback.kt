/*
 * Delivers a list of ApprovesModel, or an error message with code.
 */
package app.approval2

import java.util.ArrayList
import model2.ApprovesModel

interface EntityListCallback {
    fun onSuccess(list: ArrayList<ApprovesModel>)
    fun onError(msg: String, code: String)
}
