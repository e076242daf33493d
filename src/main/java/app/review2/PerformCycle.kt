/*
 * Describes one performance cycle duration decoded from JSON, with its IDs, start and end dates,
 * year and display name.
 */
package app.review2

import com.google.gson.annotations.SerializedName

/**
 * The dates and the year stay strings, so callers must parse them before comparing or sorting.
 */
data class PerformCycle(

        @SerializedName("performcycledurationid")
        val performCycleDurationID:Int,

        @SerializedName("performcycleid")
        val performCycleID:Int,

        @SerializedName("cyclestartdate")
        val cycleStartDate:String,

        @SerializedName("cycleenddate")
        val cycleEndDate:String,

        @SerializedName("year")
        val year:String,

        @SerializedName("performcycletypeid")
        val performCycleTypeID: Int,

        @SerializedName("displayname")
        val displayName:String,

        @SerializedName("cycleid")
        val cycleID:Int
)
