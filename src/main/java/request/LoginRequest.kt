package request

import com.google.gson.annotations.SerializedName

/**
 * Body of loadrequestbyrequestcode: the requests, each named by its request code, to load.
 */
data class LoginRequest(
    @SerializedName("requestcodes") val requestDetails: ArrayList<RequestDetails>
)
