/*
 * Gson target for the recipient response, with an optional error and an optional result list.
 */
package fenvarix

import com.google.gson.annotations.SerializedName
import payroll2.ApiError

class RecipientListResponse {
  @SerializedName("error")
  var error:ApiError?=null
  @SerializedName("result")
  var result:List<RecipientResponseParser>?=null

}
