/*
 * One review status choice: a numeric value, its display name, and a mutable isSelected flag that
 * is also part of equality.
 */
package app.question

data class ReviewStatusModelData(val displayValue: Int,
                                 val displayName: String,
                                 var isSelected: Boolean) {
    override fun toString(): String {
        return "ReviewStatusModelData(displayValue=$displayValue, " +
                "displayName=$displayName, " +
                "isSelected=$isSelected)"
    }
}
