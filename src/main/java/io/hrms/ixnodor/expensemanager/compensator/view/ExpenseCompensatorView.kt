/*
 * Callbacks a presenter uses to give the compensator screen its pending and compensated lists,
 * toggle progress and show messages.
 */
package io.hrms.ixnodor.expensemanager.compensator.view

import model.expense.ExpenseCompensatorModel

interface ExpenseCompensatorView {
       fun showPendingRequests(arrayListPending: ArrayList<ExpenseCompensatorModel>)
       fun hideProgress()
       fun showProgress()
       fun showMessage(message:String)
       fun showCompensatedRequests(arrayListCompensated: java.util.ArrayList<ExpenseCompensatorModel>)
}
