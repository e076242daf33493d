/*
 * Gson envelope for the employee assets call: a private error and a nullable result list.
 */
package app.assets

import com.google.gson.annotations.SerializedName
import employee.dashboard.ErrorModel

class AssetsResponse(

    @SerializedName("error")
    private val error: ErrorModel?,

    @SerializedName("result")
    val result: List<AssetsResultResponseParser>?
)
