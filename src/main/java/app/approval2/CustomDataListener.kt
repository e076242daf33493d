/*
 * Receives parsed custom data sections with the add-button flag, or an error message and code.
 */
package app.approval2

import model5.IdentityModel

interface CustomDataListener {
    fun onResult(identityList: ArrayList<IdentityModel>, addButton: Boolean)
    fun onError(message: String, errorCode: String)
}
