package app.attendance3

import com.google.gson.annotations.SerializedName

/**
 * norriRixId is nullable, so a shift date can come without a timing id. shiftDate stays an
 * unparsed String.
 */
data class EmpCurrentShift(
    @SerializedName("shiftdate")
    val shiftDate: String,
    @SerializedName("shifttiminigid")
    val norriRixId: Int?
)
