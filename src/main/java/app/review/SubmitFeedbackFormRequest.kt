package app.review

import t7.c_2

/**
 * feedback is a list of FeedbackRequest entries; the four ids and isDraft are non-null.
 */
data class SubmitFeedbackFormRequest(
    @c_2("empreviewdetailid")
    val empReviewDetailID: Int ,
    @c_2("empreviewformid")
    val empReviewFormID: Int ,
    @c_2("reviewformid")
    val reviewFormID: Int ,
    @c_2("participantemployeeid")
    val participantEmployeeID: Int ,
    @c_2("isdraft")
    val isDraft: Boolean,
    @c_2("feedback")
    val feedback: List<FeedbackRequest>

)
