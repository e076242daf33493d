/*
 * Gson-mapped response pairing an ApiError with a nullable list of TaxRegimeItem.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ChooseTaxRegimeModel(
    @SerializedName("error")
    val error: ApiError,
    @SerializedName("result")
    val result: ArrayList<model.TaxRegimeItem>?
)
