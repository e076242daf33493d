package app.question

/**
 * selfEmpreViewDetailID is the only nullable field; question is a read-only List, unlike the
 * ArrayList wrappers.
 */
data class FeedBackFormDataModel(
    val empReviewDetailID: Int,
    val empReviewFormID: Int,
    val reviewFormID: Int,
    val participantEmployeeID: Int,
    val participantTypeID: Int,
    val formStatusID: Int,
    val skipRating: Boolean,
    val employeeID: Int,
    val statusID: Int,
    val performCycleDurationID: Int,
    val formTitle: String,
    val reviewStructureID: Int,
    val fullName: String,
    val designationID: Int,
    val designationName: String,
    val isViewAfter: Boolean,
    val isViewDuring: Boolean,
    val selfEmpreViewDetailID: Int?,
    val question: List<QuestionModel>,
    // Read by the form's binding: the header above the questions, and the one question position
    // and rating it locks and labels as taken (-1: none).
    val fieldName: String,
    val typeId: Int
)
