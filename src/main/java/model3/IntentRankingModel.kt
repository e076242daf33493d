/*
 * Same name-and-confidence shape as IntentModel, kept as a separate type.
 */
package model3

data class IntentRankingModel(
    val confidence: String,
    val name: String,
)
