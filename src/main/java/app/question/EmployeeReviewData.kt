/*
 * Describes one employee review form and one participant's detail on it, with several nullable
 * IDs, a nullable image path, an optional Formbar and an optional Participant list.
 */
package app.question

/**
 * All dates are held as plain strings, and nothing here parses or checks them.
 */
data class EmployeeReviewData(
     val empReviewFormID: Int,
     val reviewFormID: Int,
     val formTitle: String,
     val reviewStructureID: Int,
     val employeeID: Int,
     val fullName: String,
     val imagePath: String?,
     val empReviewDetailID: Int,
     val participantEmployeeID: Int,
     val participantTypeID: Int,
     val participantName: String,
     val openDate: String,
     val actualCloseDate: String,
     val closeDate: String,
     val formStatus: String,
     val frequenCytypeID: Int?,
     val formStatusID: Int,
     val statusID: Int,
     val reviewPeriodTypeID: Int?,
     val reviewPeriodTypeName: String,
     val openID: Int?,
     val formBar:Formbar?,
     val participant: ArrayList<Participant>?,
    )
