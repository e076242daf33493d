/*
 * Gson deserializes one employee's benefit payload into mutable properties, each bound to its JSON
 * key through @SerializedName. Both amounts are Int, so Gson accepts only whole numbers for them.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class EmpFlexibleBenefitData(
    @SerializedName("SubscriptionFbp")
    var subscriptionFbp: ArrayList<SubscriptionFbp>,
    @SerializedName("fbpSubmissionDate")
    var fbpSubmissionDate: String,
    @SerializedName("currentmonthamount")
    var currentMonthAmount: Int,
    @SerializedName("carryforwordamount")
    var carryForwordAmount: Int,
    @SerializedName("emplastrunpayroll")
    var empLastRunPayroll: ArrayList<EmpLastRunPayroll>
)
