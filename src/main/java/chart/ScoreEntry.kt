package chart

/**
 * A section score drawn as one point of the ScoreChart.
 */
class ScoreEntry(x: Float, y: Float) : ChartEntry(x, y)
