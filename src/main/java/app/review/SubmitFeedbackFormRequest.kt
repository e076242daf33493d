/*
 * Holds a feedback form submission as a set of form ids followed by a list of FeedbackRequest
 * answers.
 */
package app.review

import com.google.gson.annotations.SerializedName

/**
 * The header ids and isDraft are all non-null; each FeedbackRequest in feedback is serialized
 * under its own lowercase keys.
 */
data class SubmitFeedbackFormRequest(
    @SerializedName("empreviewdetailid")
    val empReviewDetailID: Int ,
    @SerializedName("empreviewformid")
    val empReviewFormID: Int ,
    @SerializedName("reviewformid")
    val reviewFormID: Int ,
    @SerializedName("participantemployeeid")
    val participantEmployeeID: Int ,
    @SerializedName("isdraft")
    val isDraft: Boolean,
    @SerializedName("feedback")
    val feedback: List<FeedbackRequest>

)
