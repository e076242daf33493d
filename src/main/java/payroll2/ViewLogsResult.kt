/*
 * Gson-mapped log result for one tax group head: its id, its name and an optional list of
 * DeclaredValueLog.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class ViewLogsResult(

    @SerializedName("taxgroupheadid")
    var taxgroupheadid: Int,

    @SerializedName("headname")
    var headname: String,

    @SerializedName("log")
    var log: ArrayList<DeclaredValueLog>?
)
