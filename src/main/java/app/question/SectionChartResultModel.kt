/*
 * Carries one review section's rating, its float X and Y averages and an isAverage flag, plus
 * nullable participant ID, type, name and image path.
 */
package app.question

data class SectionChartResultModel(
    val reviewSectionID: Int,
    val sectionName: String,
    val participantEmployeeID:Int?,
    val participantTypeID:String?,
    val fullName:String?,
    val imagePath:String?,
    val rating:Double,
    val averageRatingX: Float,
    val averageRatingY: Float,
    val isAverage:Boolean
)
