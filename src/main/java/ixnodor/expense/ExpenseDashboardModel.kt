/*
 * Holds expense dashboard figures: spend limit, compensated amount, pending claim requests and an
 * integer per.
 */
package ixnodor.expense

data class ExpenseDashboardModel(val spendlimit : Int,
                                 val compensatedamount : Int,
                                 val pendingclaimrequest : String,
                                 val per : Int
)
