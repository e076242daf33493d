/*
 * Screen callbacks for progress, messages and a CategoryModel bank list.
 */
package bank.view

import app.category.model.CategoryModel

interface BankListView {
    fun showProgress()
    fun hideProgress()
    fun showMessage(message: String)
    fun showBankList(arrayList: ArrayList<CategoryModel>)
}
