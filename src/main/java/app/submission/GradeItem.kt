package app.submission

import com.google.gson.annotations.SerializedName

/**
 * Gson expects displayvalue as a JSON number that fits an Int.
 */
data class EmpResultData(@SerializedName("displayvalue")val displayvalue : Int, @SerializedName("displayname")val displayname : String)
