/*
 * Gson model for one stats entry that holds four account and employee counts, plus a private
 * execution flag and error code that only toString exposes. toString prints all six values under a
 * label that differs from the class name.
 */
package payroll.parser

import com.google.gson.annotations.SerializedName

data class StatsDataResponse(
    @SerializedName("isexecuted") private val isExecuted: Boolean,
    @SerializedName("errorcode") private val errorCode: String,
    @SerializedName("totalaccount") val totalAccount: Int,
    @SerializedName("totalcolleaguesaccount") val totalColleaguesAccount: Int,
    @SerializedName("totalsalaryaccount") val totalSalaryAccount: Int,
    @SerializedName("totalrefemployee") val totalRefEmployee: Int) {
    override fun toString(): String {
        return "JupiterStatsDataResponseParser(isExecuted=$isExecuted, errorCode=$errorCode, totalAccount=$totalAccount, totalColleaguesAccount=$totalColleaguesAccount, totalSalaryAccount=$totalSalaryAccount, totalRefEmployee=$totalRefEmployee)"
    }
}
