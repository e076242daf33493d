/*
 * Single-method contract that delivers EmpBankDetailsModel entries as the language list.
 */
package app.profile

import employee.bank.EmpBankDetailsModel

interface LanguageListCallback {
    fun showLanguageEntries(languageList: ArrayList<EmpBankDetailsModel>)
}
