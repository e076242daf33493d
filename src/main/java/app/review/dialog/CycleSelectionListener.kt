/*
 * Callback receiving a chosen cycle's display name, duration id and list position.
 */
package app.review.dialog

interface CycleSelectionListener {
    fun onCycleSelected(displayName: String, performCycleDurationId: Int, position: Int)
}
