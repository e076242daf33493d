/*
 * Pairs a single Result object with an error string in one response.
 */
package app.hr.model

data class InitNewEmpModel(
    val result: Result,
    val error: String
)
