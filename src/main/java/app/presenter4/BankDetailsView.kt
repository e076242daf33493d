/*
 * Display callbacks for a bank details screen: progress, empty and error states, plus a list of
 * CustomDataListModel summaries and a list of CustomDataTypeModel entries.
 */
package app.presenter4

import app.model4.CustomDataListModel
import app.model4.CustomDataTypeModel
import java.util.ArrayList

interface BankDetailsView {
    fun showProgress()
    fun hideProgress()
    fun showEmpty()

    fun showError(title: String, message: String)

    fun showBankSummaries(data: ArrayList<CustomDataListModel>)
    fun showBankList(data: ArrayList<CustomDataTypeModel>)

}
