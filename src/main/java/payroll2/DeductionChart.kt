/*
 * Gson fills one deduction row from lowercase JSON keys. It maps each key onto a camel-case
 * property that callers may reassign.
 */
package payroll2

import com.google.gson.annotations.SerializedName

data class DeductionChart(
    @SerializedName("mastertaxgroupid")
    var masterTaxGroupID: String,
    @SerializedName("mastertaxgroupname")
    var masterTaxGroupName: String,
    @SerializedName("taxgroupheadid")
    var taxGroupHeadID: String,
    @SerializedName("taxgroupname")
    var taxGroupName: String,
    @SerializedName("amount")
    var amount: Double
)
