/*
 * Item view contract covering progress, messages, quit and next navigation, and a BankDetailDto
 * language list.
 */
package app.presenter6

import model.BankDetailDto

interface ItemCallback {
    fun onQuit()
    fun dismissProgress()
    fun showProgress()
    fun showMessage(string: String)
    fun onNavigateNext()
    fun showLanguages(languageList: ArrayList<BankDetailDto>)
}
