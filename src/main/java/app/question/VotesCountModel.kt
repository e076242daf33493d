package app.question

/**
 * Votes given to one rating value or one option of a question. The view model stores -1 for a
 * missing rating or option id.
 */
data class VotesCountModel(
    val ratingValue: Int,
    val votes: Int,
    val optionId: Int
)
