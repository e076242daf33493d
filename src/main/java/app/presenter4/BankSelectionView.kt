/*
 * Callbacks for showing IdentityModel bank records with an isShow flag, hiding progress, or
 * reporting an error.
 */
package app.presenter4

import model5.IdentityModel
import java.util.ArrayList

interface BankSelectionView {
    fun hideProgress()

    fun showBankRecords(bankRecords: ArrayList<IdentityModel>, isShow: Boolean)

    fun showError(title: String, message: String)
}
