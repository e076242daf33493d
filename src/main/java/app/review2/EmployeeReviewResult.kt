/*
 * Decodes one review form assignment. It covers the form and its structure, the employee under
 * review, the participant taking part, the open and close dates, and status ids. It also carries a
 * formBar object, a participant list and an actions string. Gson fills every property from its
 * lowercase JSON key, and toString flattens the whole record into one line.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * Only frequenCytypeID, reviewPeriodTypeID and openID are nullable Ints; the other ids are
 * primitive and fall back to 0 if absent. The dates stay raw strings and are not parsed here.
 * formBar is typed non-null while participant may be null.
 */
data class EmployeeReviewResult(
  @SerializedName("empreviewformid") val empReviewFormID: Int,
  @SerializedName("reviewformid") val reviewFormID: Int,
  @SerializedName("formtitle") val formTitle: String,
  @SerializedName("reviewstructureid") val reviewStructureID: Int,
  @SerializedName("employeeid") val employeeID: Int,
  @SerializedName("fullname") val fullName: String,
  @SerializedName("imagepath") val imagePath: String?,
  @SerializedName("empreviewdetailid") val empReviewDetailID: Int,
  @SerializedName("participantemployeeid") val participantEmployeeID: Int,
  @SerializedName("participanttypeid") val participantTypeID: Int,
  @SerializedName("opendate") val openDate: String,
  @SerializedName("actualclosedate") val actualCloseDate: String,
  @SerializedName("closedate") val closeDate: String,
  @SerializedName("frequencytypeid") val frequenCytypeID: Int?,
  @SerializedName("formstatusid") val formStatusID: Int,
  @SerializedName("statusid") val statusID: Int,
  @SerializedName("reviewperiodtypeid") val reviewPeriodTypeID: Int?,
  @SerializedName("openid") val openID: Int?,
  @SerializedName("formbar") val formBar: FormbarResponseParser,
  @SerializedName("participant") val participant: ArrayList<ParticipantResponseParser>?,
  @SerializedName("actions") val actions: String
) {
  /**
   * Nested formBar and participant entries render through their own toString, so the detail of
   * this line depends on those classes.
   */
  override fun toString(): String {
    return "EmployeeReviewResult(" +
        "empReviewFormID=$empReviewFormID, " +
        "reviewFormID=$reviewFormID, " +
        "formTitle=$formTitle, " +
        "reviewStructureID=$reviewStructureID, " +
        "employeeID=$employeeID, " +
        "fullName=$fullName, " +
        "imagePath=$imagePath, " +
        "empReviewDetailID=$empReviewDetailID, " +
        "participantEmployeeID=$participantEmployeeID, " +
        "participantTypeID=$participantTypeID, " +
        "openDate=$openDate, " +
        "actualCloseDate=$actualCloseDate, " +
        "closeDate=$closeDate, " +
        "frequenCytypeID=$frequenCytypeID, " +
        "formStatusID=$formStatusID, " +
        "statusID=$statusID, " +
        "reviewPeriodTypeID=$reviewPeriodTypeID, " +
        "openID=$openID, " +
        "formBar=$formBar, " +
        "participant=$participant, " +
        "actions=$actions)"
  }
}
