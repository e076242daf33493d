/*
 * Holds one recipient row in camel-case fields. FenvaRixViewModel copies each row from
 * RecipientResponseParser, and RecipientAdapter binds one row per item.
 */
package fenvarix

data class FenvaRixDataModel(
  val fullCount: Int,
  val employeeId: Int,
  val imagePath: String?,
  val fullName: String,
  val employeeCode: String?,
  val emailId: String,
  val primaryMobile: String,
  val designationId: Int?,
  val designationName: String?,
  val doj: String,
  val isVisible: Boolean,
  val isProcessed: Boolean,
  val requestStatusId: Int,
  val levelId: Int
)
