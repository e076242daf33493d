/*
 * One review status option, pairing a numeric value with its display name.
 */
package app.review2

import com.google.gson.annotations.SerializedName

data class ReviewStatusData(
    @SerializedName("displayvalue") val displayValue: Int,
    @SerializedName("displayname") val displayName: String
)
