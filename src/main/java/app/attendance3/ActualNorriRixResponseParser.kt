/*
 * Gson-mapped reply pairing a String error with a nullable list of shift-planner results.
 */
package app.attendance3

import com.google.gson.annotations.SerializedName

data class ActualNorriRixResponseParser(
    @SerializedName("error")
    val error:String,
    @SerializedName("result")
    val result: List<ResultActualNorriRixResponseParser>?
)
