/*
 * Holds one employee loan row that Gson fills through field reflection. No constructor takes
 * values, so keys missing from the JSON leave loanName null and the numbers at 0.
 */
package payroll2

import com.google.gson.annotations.SerializedName

class Loan {
    @SerializedName("loanname")
    var loanName: String? = null
        /**
         * With a private setter, other code can read loanName, but only this class or reflection
         * can change it.
         */
        private set

    @SerializedName("emploanid")
    var empLoanID = 0
        private set

    @SerializedName("disbursementmonthid")
    private var disBursementMonthID = 0

    @SerializedName("disbursementyear")
    private var disBursementYear = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Loan) return false
        if (loanName != other.loanName) return false
        if (empLoanID != other.empLoanID) return false
        if (disBursementMonthID != other.disBursementMonthID) return false
        return if (disBursementYear != other.disBursementYear) false else true
    }

    override fun hashCode(): Int {
        var result = 0
        // Calling hashCode() on the nullable loanName uses Kotlin's Any? extension, which gives 0
        // for null.
        result = 31 * result + loanName.hashCode()
        result = 31 * result + empLoanID
        result = 31 * result + disBursementMonthID
        result = 31 * result + disBursementYear
        return result
    }

    override fun toString(): String {
        return "Loan(loanName=$loanName, empLoanID=$empLoanID, disBursementMonthID=$disBursementMonthID, disBursementYear=$disBursementYear)"
    }
}
