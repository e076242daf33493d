/*
 * A callback that receives the chosen exit reason's text and its id.
 */
package app.exitreason

interface SelectionListener {
    fun onReasonSelected(name: String, selectedExitReason: Int)
}
