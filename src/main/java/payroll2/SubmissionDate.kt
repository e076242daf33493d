/*
 * Gson maps lowercase JSON keys onto these submission settings: two flags, two sets of start and
 * end month ids and days, and an approval flag. Every property is a nullable var, so a key missing
 * from the response leaves null, and callers may overwrite values after parsing.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class SubmissionDate(
    @SerializedName("issubmissionrequire")
    var isSubmissionRequire : Boolean?,

    @SerializedName("isinvestmentcompulsory")
    var isInvestmentCompulsory : Boolean?,

    @SerializedName("submissionstartmonthid")
    var submissionStartMonthID : Int?,

    @SerializedName("submissionendmonthid")
    var submissionEndMonthID : Int?,

    @SerializedName("submissionstartday")
    var submissionStartDay : Int?,

    @SerializedName("submissionendday")
    var submissionEndDay : Int?,

    @SerializedName("submissionfstartmonthid")
    var submissionFStartMonthID : Int?,

    @SerializedName("submissionfendmonthid")
    var submissionFEndMonthID : Int?,

    @SerializedName("submissionfstartday")
    var submissionFStartDay : Int?,

    @SerializedName("submissionfendday")
    var submissionFEndDay : Int?,

    @SerializedName("issubmissionnapproval")
var isSubmissionApproval : Boolean?,
)
