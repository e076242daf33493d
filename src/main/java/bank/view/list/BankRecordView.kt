/*
 * Screen callbacks for progress, empty state and messages, for full and filtered ExplorerTagModel
 * lists and a BankDetailDto list, plus save and delete results.
 */
package bank.view.list

import app.explorer.tag.ExplorerTagModel
import model.BankDetailDto

interface BankRecordView {
    fun showProgress()
    fun showEmpty()
    fun hideProgress()
    fun showMessage(message: String)
    fun showRecords(explorerList: ArrayList<ExplorerTagModel>)
    fun showFilteredRecords(explorerList: ArrayList<ExplorerTagModel>)
    fun onDeleteSuccess()
    fun onSaveSuccess()
    fun showDetailList(it: ArrayList<BankDetailDto>)
}
