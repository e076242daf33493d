/*
 * Pairs a single RequestResultItem with an error string.
 */
package app.request3

data class RegularizeRequestModel(
    val result: RequestResultItem,
    val error: String
)
