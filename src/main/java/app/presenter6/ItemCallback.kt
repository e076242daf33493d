package app.presenter6

import model.BankDetailDto

/**
 * Item view contract. Languages arrive as an ArrayList of non-null BankDetailDto entries.
 */
interface ItemCallback {
    fun onQuit()
    fun onStart()
    fun onStop()
    fun showMessage(string: String?)
    fun onNavigateNext()
    fun showLanguages(languageList: ArrayList<BankDetailDto>)
}
