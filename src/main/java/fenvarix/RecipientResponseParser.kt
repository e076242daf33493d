/*
 * Gson target for one recipient, keyed by lowercase JSON names. Only imagepath, employeecode,
 * designationid and designationname are typed nullable. Gson fills fields without Kotlin's null
 * checks, so the other fields can still hold null when the JSON omits them.
 */
package fenvarix

import com.google.gson.annotations.SerializedName

data class RecipientResponseParser(
  @SerializedName("fullcount")
  var fullcount: Int,
  @SerializedName("employeeid")
  var employeeid: Int,
  @SerializedName("imagepath")
  var imagepath: String?,
  @SerializedName("fullname")
  var fullname: String,
  @SerializedName("employeecode")
  var employeecode: String?,
  @SerializedName("emailid")
  var emailid: String,
  @SerializedName("primarymobile")
  var primarymobile: String,
  @SerializedName("designationid")
  var designationid: Int?,
  @SerializedName("designationname")
  var designationname: String?,
  @SerializedName("doj")
  var doj: String,
  @SerializedName("isvisible")
  var isvisible: Boolean,
  @SerializedName("isprocessed")
  var isprocessed: Boolean,
  @SerializedName("requeststatusid")
  var requeststatusid: Int,
  @SerializedName("levelid")
  var levelid: Int
)
