/*
 * Describes one participant's comment as parsed by Gson, each property bound to its JSON key
 * through SerializedName.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * imagePath, feedback and questionInputOptionId are declared nullable, so readers must check them
 * before use.
 */
data class CommentResult(
    @SerializedName("reviewfeedbackid") val reviewFeedbackId: Int,
    @SerializedName("participantemployeeid") val participantEmployeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("imagepath") val imagePath: String?,
    @SerializedName("feedback") val feedback: String?,
    @SerializedName("questioninputoptionid") val questionInputOptionId: Int?,
    @SerializedName("isfeedbackanonymous") val isFeedbackAnonymous : Boolean
) {
    override fun toString(): String =
        "AllComentResultResponseParser(reviewFeedbackID=$reviewFeedbackId, participantEmployeeID=$participantEmployeeId, " +
            "fullName=$fullName, imagePath=$imagePath, feedBack=$feedback, questionInputOptionID=$questionInputOptionId, " +
            "isFeedbackAnonymous=$isFeedbackAnonymous)"
}
