/*
 * Wraps one ResultData with an error string; it is a plain class, so no equals or copy is
 * generated.
 */
package app.hr.model

class ResultDataResponse(
    val result: ResultData,
    val error: String
)
