package chart

/**
 * One point of a chart: its x and y values.
 */
open class ChartEntry(val x: Float, val y: Float) {
    override fun toString(): String = "Entry, x: $x y: $y"
}
