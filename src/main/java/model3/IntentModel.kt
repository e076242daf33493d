/*
 * Immutable pair of a name and its confidence, both kept as strings.
 */
package model3

data class IntentModel(val confidence: String, val name: String)
