package model

import com.google.gson.annotations.SerializedName

/**
 * One result of the tax calculator (ChooseTaxRegimeModel.result): the tax under the regime and the
 * saving it gives.
 */
data class TaxRegimeItem(
    @SerializedName("amount") val amount: Double,
    @SerializedName("savings") val savings: Double
)
