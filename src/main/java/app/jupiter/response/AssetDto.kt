package app.jupiter.response

import com.google.gson.annotations.SerializedName

/**
 * One benefit of the partner account as the server lists it; the description may hold escaped
 * "\n" sequences.
 */
data class AssetDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("amount")
    val amount: String
)
