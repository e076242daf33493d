/*
 * Holds one answer to a review question, keyed by question and section ids, for Gson
 * serialization.
 */
package app.review

import com.google.gson.annotations.SerializedName

/**
 * Only reviewQuestionID and reviewSectionID are non-null; the annotations map camel-case
 * properties to all-lowercase JSON keys, for example reviewFeedbackID to reviewfeedbackid.
 */
data class FeedbackRequest(
    @SerializedName("reviewfeedbackid")
    val reviewFeedbackID: Int?,
    @SerializedName("reviewquestionid")
    val reviewQuestionID: Int,
    @SerializedName("reviewsectionid")
    val reviewSectionID: Int,
    @SerializedName("focusareaid")
    val focusAreaID: Int?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("ratingscaletypeid")
    val ratingScaleTypeID: Int?,
    @SerializedName("ratingscale")
    val ratingScale: Int?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("questioninputoptionid")
    val questionInputOptionID: Int?
)
