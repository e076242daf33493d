/*
 * Pairs one gift-leave Result with an error string, neither nullable.
 */
package app.leave.gift

data class GiftRequestLeaveModel(
    val result: Result,
    val error: String
)
