/*
 * Screen callbacks for loading state, error and success messages, and a list of InterestEditModel
 * items.
 */
package app.expense.view2

import app.interest.InterestEditModel
import java.util.ArrayList

interface ExpenseView {

    fun showLoading()

    fun hideLoading()

    fun showError(message: String)

    fun showSuccess(name: String, status: Int, employeeId: String)

    fun showItems(list: ArrayList<InterestEditModel>)
}
