/*
 * Profile navigation contract covering step, back, cancel and submit signals, language entries as
 * EmpBankDetailsModel, and a selection callback carrying a header string, an Int and a sequence
 * string.
 */
package app.profile

import employee.bank.EmpBankDetailsModel

interface ProfileNavigator {
    fun showMessage(s: String)
    fun onNext()
    fun onPrevious()
    fun showLanguageEntries(arrayList: ArrayList<EmpBankDetailsModel>)
    fun onLanguageSelected(experienceHeader: String, empCreatedHeight: Int, empCreatedSeq: String)

    fun onSubmit()
    fun onBack()
    fun onCancel()
}
