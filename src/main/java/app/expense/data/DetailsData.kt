/*
 * Holds one line item of an expense request, and ExpenseResult carries a list of these. Only the
 * detail id and bill date are public.
 */
package app.expense.data

data class DetailsData(
    val expenseRequestDetailId: String,

    private val requestStatusId: String,

    private val subExpenseSubcategoryId: String,

    private val subcategoryName: String,

    val billDate: String,

    private val compensateAmount: String,

    private val actualCurrencyCode: String
) {
    /**
     * Replaces the generated text with lowercase labels, and the private fields are printed as
     * well.
     */
    override fun toString(): String {
        return "DetailsData(expenserequestdetailid=$expenseRequestDetailId, requeststatusid=$requestStatusId" +
            ", subexpensesubcategoryid=$subExpenseSubcategoryId, subcategoryname=$subcategoryName" +
            ", billdate=$billDate, compensatamount=$compensateAmount, actualcurrencycode=$actualCurrencyCode)"
    }
}
