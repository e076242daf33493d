/*
 * Holds what a request asks for as Strings: date and time spans, shift date, leave ids and names,
 * and comp-off data.
 */
package app.model.request

data class DataRequested (

    val fromdate: String,
    val todate:String,
    val intime:String,
    val outtime:String,
    val indate:String,
    val outdate:String,
    val shiftdate:String,
    val rawvalue:String,
    val leaveid:String,
    val leavename:String,
    val leavetypeid:String,
    val leavetypename:String,
    val leavecategoryid:String,
    val leavecategoryname:String,
    val etcreditcompoffid:String,
    val compoffrequestdata:String
)
