package app.review

import t7.c_2

/**
 * One entry of SubmitFeedbackFormRequest.feedback; question and section ids are required, all
 * other fields nullable.
 */
data class FeedbackRequest(
    @c_2("reviewfeedbackid")
    val reviewFeedbackID: Int?,
    @c_2("reviewquestionid")
    val reviewQuestionID: Int,
    @c_2("reviewsectionid")
    val reviewSectionID: Int,
    @c_2("focusareaid")
    val focusAreaID: Int?,
    @c_2("comment")
    val comment: String?,
    @c_2("ratingscaletypeid")
    val ratingScaleTypeID: Int?,
    @c_2("ratingscale")
    val ratingScale: Int?,
    @c_2("rating")
    val rating: Int?,
    @c_2("questioninputoptionid")
    val questionInputOptionID: Int?
)
