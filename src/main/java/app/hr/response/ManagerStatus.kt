/*
 * Holds the single ismanager flag from the server, which maps to manager.
 */
package app.hr.response

import com.google.gson.annotations.SerializedName

data class ManagerStatus(
    @SerializedName("ismanager") val manager: Boolean
) {
    /**
     * Prints the ResultIsEmployeeManagerResponseParser label.
     */
    override fun toString() = "ResultIsEmployeeManagerResponseParser(isManager=$manager)"
}
