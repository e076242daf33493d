/*
 * Question and answer pair whose toString prints a JupiterFAQModel label.
 */
package helpdata

data class FaqItem(
    val question: String,
    val answer: String
) {
    override fun toString(): String {
        return "JupiterFAQModel(question=$question, answer=$answer)"
    }
}
