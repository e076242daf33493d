/*
 * Gson maps one JSON object onto these fields, keeping the joining date as an unparsed string
 * rather than a date type.
 */
package response

import com.google.gson.annotations.SerializedName

data class WorkAnniversaryResponseParser(
    @SerializedName("employeeid") val employeeID: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("doj") val doj: String, // Date of joining
    @SerializedName("count") val count: Int
)
