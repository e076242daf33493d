/*
 * Delivers a list of BankDetailDto on success, or an error message.
 */
package app.approval2

import java.util.ArrayList
import model.BankDetailDto

interface DataListCallback {
    fun onSuccess(list: ArrayList<BankDetailDto>)
    fun onError(msg: String)
}
