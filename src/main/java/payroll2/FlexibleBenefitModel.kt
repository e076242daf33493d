/*
 * Gson response pairing an ApiError with a non-null list of FlexibleBenefitData entries.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class FlexibleBenefitModel(
    @SerializedName("error")
    val error: ApiError,
    @SerializedName("result")
    val result: ArrayList<FlexibleBenefitData>
)
