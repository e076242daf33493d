package rating

/**
 * One participant shown by a RatingWidget: the path of its photo ("" for none) and its id.
 */
data class RatingOption(
    val imagePath: String,
    val id: String
)
