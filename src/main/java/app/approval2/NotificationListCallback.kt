/*
 * Delivers a list of DalnevanModel on success, or an error message.
 */
package app.approval2

import java.util.ArrayList
import app.checklist4.DalnevanModel

interface NotificationListCallback {
    fun onSuccess(list: ArrayList<DalnevanModel>)
    fun onError(msg: String)
}
