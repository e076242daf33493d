/*
 * Gson reads one configuration record of three integer type ids and four Boolean switches. Each
 * property is bound to a lowercase JSON key through @SerializedName.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ResultPayrollConfigModel
(
     @SerializedName("salaryassignedtypeid")
     var salaryAssignedTypeID:Int,
     @SerializedName("payrolltypeid")
     var payrollTypeID:Int,
     @SerializedName("roundofftypeid")
     var roundOffTypeID:Int,
     @SerializedName("islwfdeduction")
     var isLWFDeduction:Boolean,
     @SerializedName("isptdeduction")
     var isPTDeduction:Boolean,
     @SerializedName("isfbp")
     var isFBP:Boolean,
     @SerializedName("isseparatebusinessentity")
     var isSeparateBusinessEntity:Boolean
)
