/*
 * Describes one marriage anniversary. marriageanniversarydate is kept as an unparsed string, and
 * count is an Int taken from the JSON unchanged.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class MarriageAnniversaryRecord(
    @SerializedName("employeeid") val employeeId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("marriageanniversarydate") val marriageAnniversaryDate: String,
    @SerializedName("count") val count: Int
) {
    /**
     * Prints the MarriageAnniversaryResponseParser label.
     */
    override fun toString() =
        "MarriageAnniversaryResponseParser(employeeID=$employeeId, fullName=$fullName, marriageAnniversaryDate=$marriageAnniversaryDate, count=$count)"
}
