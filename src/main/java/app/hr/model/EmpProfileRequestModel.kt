/*
 * Wraps a nullable list of ResultItem entries together with an error string.
 */
package app.hr.model

data class EmpProfileRequestModel(
        val result: List<ResultItem>?,
        val error: String
)
