/*
 * Carries one feedback entry with its text, rating and chosen input option. Every field is
 * nullable, so a reply that leaves out any key still decodes.
 */
package app.review2

import com.google.gson.annotations.SerializedName

data class Feedback(
        @SerializedName("reviewfeedbackid")
        val reviewfeedbackid: Int?,
        @SerializedName("feedback")
        val feedback: String?,
        @SerializedName("rating")
        val rating:Int?,
        @SerializedName("questioninputoptionid")
        val questioninputoptionid: Int?
)
