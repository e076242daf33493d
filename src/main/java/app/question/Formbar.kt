/*
 * Holds the total question and feedback counts as non-null strings.
 */
package app.question

data class Formbar(val totalQuestion:String, val totalFeedback:String)
