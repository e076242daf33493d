/*
 * Holds one declared-value entry that Gson fills from the JSON keys named in the SerializedName
 * annotations. Equality is by value over all four fields, so entries can be compared or placed in
 * hash-based collections.
 */
package payroll2

import com.google.gson.annotations.SerializedName

/**
 * Log model contains one declared value entry with its date and attached data paths.
 */

class DeclaredValueLog {

    @SerializedName("empfbpdeclaredvalueid")
    var empFbpDeclaredValueId: Int = 0

    @SerializedName("declaredvalue")
    var declaredValue: Int = 0

    @SerializedName("date")
    var date: String? = null

    @SerializedName("datapath")
    var dataPath: ArrayList<AttachmentModel>? = null

    /**
     * Two logs are equal only when id, value, date and dataPath all match. dataPath is compared
     * with the list's own equals, so attachment order and AttachmentModel equality both matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeclaredValueLog) return false

        if (empFbpDeclaredValueId != other.empFbpDeclaredValueId) return false
        if (declaredValue != other.declaredValue) return false
        if (date != other.date) return false
        if (dataPath != other.dataPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = empFbpDeclaredValueId
        result = 31 * result + declaredValue
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (dataPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Log(empFBPDeclaredValueID=$empFbpDeclaredValueId, declaredValue=$declaredValue," +
                " date=$date, dataPath=$dataPath)"
    }

}
