/*
 * Callback reporting the chosen performance cycle together with its list position.
 */
package app.adapter3

import app.question.PerformCycleData

interface OnCycleSelectedListener {
    fun onCycleSelected(data: PerformCycleData, position: Int)
}
