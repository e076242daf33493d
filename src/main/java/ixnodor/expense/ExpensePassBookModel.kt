/*
 * Holds one passbook entry: bill date, amount as text, attachments as a JSON array, and a count.
 */
package ixnodor.expense

import org.json.JSONArray

data class ExpensePassBookModel(
    val subcategoryname : String,
    val billdate : String,
    val compensatamount : String,
    val attachment : JSONArray,
    val attachentCount : String,
    val expensesubcategoryid: Int,
    val subCategoryIcon : Int
)
