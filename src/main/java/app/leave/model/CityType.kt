/*
 * Metro or non-metro city kind with display labels, plus a Select option.
 */
package app.leave.model

enum class CityType(val label: String) {
    OPTION("Select"),
    METRO("Metro"),
    NON_METRO("Non Metro")
}
