/*
 * Wraps a mutable list of ResultData; as a plain class, it gets no data-class equals or copy.
 */
package app.holiday.model

class RequestListResult(
    val result: ArrayList<ResultData>,
    private val error: String
)
