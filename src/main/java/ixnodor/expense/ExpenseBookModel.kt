/*
 * Holds one expense subcategory entry: its ids, name, compensated amount and integer icon.
 */
package ixnodor.expense

data class ExpenseBookModel(
    val subexpensesubcategoryid : String,
    val subexpensecategoryid : String,
    val compensatamount : Double,
    val subcategoryname : String,
    val expensesubcategoryid: Int,
    val subCategoryIcon : Int,
)
