/*
 * Pairs one RequestResult with an error string; toString prints both.
 */
package request.detail

data class BankDetailsResponse(
    val result: RequestResult,
    private val error: String
) {
    override fun toString(): String {
        return "BankDetailsModel(result=$result, error=$error)"
    }
}
