/*
 * Describes one participant's rating vote as parsed by Gson, binding each property to its JSON key
 * through SerializedName.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * imagePath, rating, ratingScaleTypeId and questionInputOptionId are declared nullable and may
 * hold null, so callers must check them before use.
 */
data class VoteResult(
    @SerializedName("reviewfeedbackid") val reviewFeedbackId: Int,
    @SerializedName("participantemployeeid") val participantEmployeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("imagepath") val imagePath: String?,
    @SerializedName("rating") val rating: Int?,
    @SerializedName("ratingscaletypeid") val ratingScaleTypeId: Int?,
    @SerializedName("questioninputoptionid") val questionInputOptionId: Int?,
    @SerializedName("isfeedbackanonymous") val isFeedbackAnonymous : Boolean
) {
    /**
     * toString lists every property of the vote, including the anonymity flag.
     */
    override fun toString(): String =
        "AllVoteResultResponseParser(reviewFeedbackID=$reviewFeedbackId, participantEmployeeID=$participantEmployeeId, " +
            "fullName=$fullName, imagePath=$imagePath, rating=$rating, ratingScaleTypeID=$ratingScaleTypeId, " +
            "questionInputOptionID=$questionInputOptionId, isFeedbackAnonymous=$isFeedbackAnonymous)"
}
