/*
 * Carries a result list of string-keyed maps with an error string.
 */
package app.hr.model

data class DepartmentModel(
    val result: ArrayList<HashMap<String, String>>,
    val error: String
)
