/*
 * Reports a menu permission fetch as a parsed list or an error.
 */
package data.permission

import app.model6.AccessPermissionModel

interface MenuCallback {
    fun onSuccess(accessPermissionList: ArrayList<AccessPermissionModel>)
    fun onError(message: String, number: String)
}
