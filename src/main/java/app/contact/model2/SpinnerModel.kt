/*
 * Holds an error string and a list of Result entries.
 */
package app.contact.model2

data class SpinnerModel(
    private val error: String,
    val result: List<Result>
)
