/*
 * Callback receiving a chosen status's display name and numeric value.
 */
package app.review.dialog

interface ValueSelectionListener {
    fun onValueSelected(displayName: String, displayValue: Int)
}
