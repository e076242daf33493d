/*
 * Carries six Boolean switches that Gson decodes from lowercase JSON keys, one record for each
 * element of a configuration reply's result list.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * The flags are primitive Booleans, so Gson leaves a flag false when its key is absent or null. A
 * missing switch therefore reads as off, never as null.
 */
data class CommonConfigResultResponseParser(
  @SerializedName("isindepartment") val isInDepartment: Boolean,
  @SerializedName("isdeptshowtime") val isDeptShowTime: Boolean,
  @SerializedName("isinorganization") val isInOrganization: Boolean,
  @SerializedName("isorgshowtime") val isOrgShowTime: Boolean,
  @SerializedName("iscaldepartment") val isCalDepartment: Boolean,
  @SerializedName("iscalorganization") val isCalOrganization: Boolean
) {
  /**
   * Renders all six flags under their Kotlin property names, not their JSON keys.
   */
  override fun toString(): String {
    return "CommonConfigResultResponseParser(" +
        "isInDepartment=$isInDepartment, " +
        "isDeptShowTime=$isDeptShowTime, " +
        "isInOrganization=$isInOrganization, " +
        "isOrgShowTime=$isOrgShowTime, " +
        "isCalDepartment=$isCalDepartment, " +
        "isCalOrganization=$isCalOrganization)"
  }
}
