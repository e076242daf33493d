package chart

import android.graphics.Color

/**
 * The points of one series with the colour of its points and the colour and size of their value
 * labels.
 */
class ScoreDataSet(val values: List<ChartEntry>, val label: String) {
    var pointColor: Int = Color.BLACK
        private set
    var labelColor: Int = Color.BLACK
        private set
    /** Size in dp, as the chart scales it by the screen density. */
    var labelSize: Float = 12f
        private set

    fun setColor(color: Int) {
        pointColor = color
    }

    fun setValueTextColor(color: Int) {
        labelColor = color
    }

    fun setValueTextSize(size: Float) {
        labelSize = size
    }
}
