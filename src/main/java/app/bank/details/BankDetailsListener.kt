/*
 * Callbacks through which a bank-details fetch reports a filled list, an empty list or an error.
 */
package app.bank.details

import employee.bank.EmpBankDetailsModel

interface BankDetailsListener {
    fun onBankDetailsLoaded(list: ArrayList<EmpBankDetailsModel>)
    fun onError(error: String, code: String)
    fun onBankDetailsEmpty(list: ArrayList<EmpBankDetailsModel>)
}
