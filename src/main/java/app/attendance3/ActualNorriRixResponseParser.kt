package app.attendance3

import t7.c_2

/**
 * error is a non-null String here, unlike the ApiError? used by the other responses. result may be
 * null, so callers must handle a missing list.
 */
data class ActualNorriRixResponseParser(
    @c_2("error")
    val error:String,
    @c_2("result")
    val result: List<ResultActualNorriRixResponseParser>?
)
