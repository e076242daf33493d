/*
 * Request body for fetching recipients. Gson writes its fields under the names requestid,
 * requestmoduleid, requesttypeid and subrequesttypeid.
 */
package fenvarix

import com.google.gson.annotations.SerializedName

data class FenvaRixRequestParser(
  @SerializedName("requestid")
  val requestId:Int,
  @SerializedName("requestmoduleid")
  val requestModuleId:Int,
  @SerializedName("requesttypeid")
  val requestTypeId:Int,
  @SerializedName("subrequesttypeid")
  val subRequestTypeId:Int
)
