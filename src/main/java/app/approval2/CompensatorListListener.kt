/*
 * Receives the mixed header-and-request list, or an error with its number.
 */
package app.approval2

import model.expense.ExpenseCompensatorModel

interface CompensatorListListener {
    fun onSuccess(lst:ArrayList<ExpenseCompensatorModel> )
    fun  onError(msg:String,errorNumber:String)
}
