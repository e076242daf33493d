/*
 * Holds one extra payment row filled by Gson, with mutable properties that default to null, zero
 * or false when a key is missing. equals and hashCode cover all ten fields, so two rows match only
 * when every value matches, including both amounts.
 */
package payroll2

import com.google.gson.annotations.SerializedName

/**
 * ExtraPaymentDetails model contains payment details like payment name, payment amount,
 * tax group, disbursement month and year, isCredit, component name and total payment.
 */

class ExtraPaymentDetails {
    @SerializedName("paymentname")
    var paymentName: String? = null

    @SerializedName("empextrapaymentid")
    var empExtraPaymentId: Int = 0

    @SerializedName("mastertaxgroupid")
    var masterTaxGroupId: String? = null

    @SerializedName("mastertaxgroupname")
    var masterTaxGroupName: String? = null

    @SerializedName("disbursementmonthid")
    var disbursementMonthId: Int = 0

    @SerializedName("disbursementyear")
    var disbursementYear: Int = 0

    @SerializedName("paymentamount")
    var paymentAmount: Double = 0.0

    @SerializedName("iscredit")
    var isCredit: Boolean = false

    @SerializedName("componentname")
    var componentName: String? = null

    @SerializedName("totalpayment")
    var totalPayment: Double = 0.0

    /**
     * Compares the fields in declaration order and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraPaymentDetails) return false

        if (paymentName != other.paymentName) return false
        if (empExtraPaymentId != other.empExtraPaymentId) return false
        if (masterTaxGroupId != other.masterTaxGroupId) return false
        if (masterTaxGroupName != other.masterTaxGroupName) return false
        if (disbursementMonthId != other.disbursementMonthId) return false
        if (disbursementYear != other.disbursementYear) return false
        // The doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0, which matches Double.hashCode. For example, 0.0 compared with -0.0
        // gives 1, so the rows are unequal.
        if (paymentAmount.compareTo(other.paymentAmount) != 0) return false
        if (isCredit != other.isCredit) return false
        if (componentName != other.componentName) return false
        if (totalPayment.compareTo(other.totalPayment) != 0) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step. Int
     * arithmetic wraps on overflow, which is harmless for a hash, and a null string contributes 0.
     */
    override fun hashCode(): Int {
        var result = paymentName?.hashCode() ?: 0
        result = 31 * result + empExtraPaymentId
        result = 31 * result + (masterTaxGroupId?.hashCode() ?: 0)
        result = 31 * result + (masterTaxGroupName?.hashCode() ?: 0)
        result = 31 * result + disbursementMonthId
        result = 31 * result + disbursementYear
        result = 31 * result + paymentAmount.hashCode()
        // isCredit contributes 1 for true and 0 for false, so two rows that differ only in this
        // flag usually hash differently.
        result = 31 * result + (if (isCredit) 1 else 0)
        result = 31 * result + (componentName?.hashCode() ?: 0)
        result = 31 * result + totalPayment.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExtraPaymentDetails(" +
                "paymentName=$paymentName, " +
                "empExtraPaymentID=$empExtraPaymentId, " +
                "masterTaxGroupID=$masterTaxGroupId, " +
                "masterTaxGroupName=$masterTaxGroupName, " +
                "disBursementMonthID=$disbursementMonthId, " +
                "disGursementYear=$disbursementYear, " +
                "paymentAmount=$paymentAmount, " +
                "isCredit=$isCredit, " +
                "componentName=$componentName, " +
                "totalPayment=$totalPayment)"
    }


}
