/*
 * Pairs a list of expense results with a private error string.
 */
package app.expense.data

import java.util.ArrayList

class ResultList(
    val result: ArrayList<ExpenseResult>,

    private val error: String
)
