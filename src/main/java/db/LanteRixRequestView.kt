package db

import app.category.model.CategoryModel
import app.category.model.ExpenseCurrencyModel
import app.category.model.ExpenseFieldModel

/**
 * View side of the expense claim form (LanteRix request): what ExpenseFormPresenter loads for it.
 */
interface LanteRixRequestView {
    fun setCategories(categoryList: ArrayList<CategoryModel>)
    fun setCurrencies(expenseCurrencyList: ArrayList<ExpenseCurrencyModel>)
    fun setExpenseFields(expenseFieldList: ArrayList<ExpenseFieldModel>)
    fun showProgress()
    fun hideProgress()
    fun showError(message: String)
}
