/*
 * Holds one of today's log entries; coordinates and source are private, read only by equals,
 * hashCode and toString.
 */
package attendance

data class TodaysLogsModel(
    val transactionDateTime: String,
    val date: String,
    val time: String,
    private val latitude:Double,
    private val longitude:Double,
    private val sourceName:String,
    private  val sourceID:Int){


    }
