/*
 * Holds the question and feedback totals, both decoded as strings rather than numbers.
 */
package app.review2

import com.google.gson.annotations.SerializedName

data class FormbarResponseParser(
        @SerializedName("totalquestion")
        val totalQuestion: String,
        @SerializedName("totalfeedback")
        val totalFeedback: String
)
