/*
 * Maps a reply's ApiError and its optional TaxSheetDetails result.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class TaxSheetDetailsModel(
    @SerializedName("error")
    val error : ApiError,
    @SerializedName("result")
    val result : TaxSheetDetails?
)
