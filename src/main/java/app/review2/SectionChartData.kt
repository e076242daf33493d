/*
 * Decodes one point of a per-section rating chart. It holds the section id and name, an optional
 * participant, that participant's rating, an average rating and an isAverage flag.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * All participant fields are nullable, and participanttypeid is decoded as a String here. rating
 * is a Double while averageRating is a Float, and both become 0 when their keys are missing.
 */
data class SectionChartData(
  @SerializedName("reviewsectionid") val reviewSectionID: Int,
  @SerializedName("sectionname") val sectionName: String,
  @SerializedName("participantemployeeid") val participantEmployeeID: Int?,
  @SerializedName("participanttypeid") val participantTypeID: String?,
  @SerializedName("fullname") val fullName: String?,
  @SerializedName("imagepath") val imagePath: String?,
  @SerializedName("rating") val rating: Double,
  @SerializedName("averagerating") val averageRating: Float,
  @SerializedName("isaverage") val isAverage: Boolean
) {
  override fun toString(): String {
    return "SectionChartResultResponseData(" +
        "reviewSectionID=$reviewSectionID, " +
        "sectionName=$sectionName, " +
        "participantEmployeeID=$participantEmployeeID, " +
        "participantTypeID=$participantTypeID, " +
        "fullName=$fullName, " +
        "imagePath=$imagePath, " +
        "rating=$rating, " +
        "averageRating=$averageRating, " +
        "isAverage=$isAverage)"
  }
}
