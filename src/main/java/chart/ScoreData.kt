package chart

/**
 * The data shown by a ScoreChart: its series.
 */
class ScoreData(vararg dataSets: ScoreDataSet) {
    val dataSets: List<ScoreDataSet> = dataSets.toList()
}
