package ui.picker

interface OnItemSelectedListener {
    /**
     * displayValue is the picked item's value converted to Int.
     */
    fun onItemSelected(displayName: String, displayValue: Int)
}
