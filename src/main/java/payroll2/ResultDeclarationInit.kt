/*
 * Setup data mapped from JSON by Gson. It holds lists of DeclarationDate and SubmissionDate plus
 * two flags: one is a nullable Boolean and the other defaults to false.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ResultDeclarationInit(
    @SerializedName("declarationdate")
    var declarationDate: List<DeclarationDate>,

    @SerializedName("submissiondate")
    var submissionDate: List<SubmissionDate>,

    @SerializedName("ispreviousslab")
    var isPreviousSlab: Boolean? = null,

    @SerializedName("iscyclelastrunpayroll")
    var isCycleLastRunPayroll: Boolean = false
)
