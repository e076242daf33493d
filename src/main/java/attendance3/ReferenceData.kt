package attendance3

import com.google.gson.annotations.SerializedName

/**
 * What the "address not found" notification tells: the error the address lookup gave.
 */
data class ReferenceData(
    @SerializedName("errormessage")
    val errorMessage: String
)
