/*
 * One HRA detail row mapped by Gson: a monthly amount for a start-to-end period, with landlord,
 * city and payroll tag fields.
 */
package app.response

import com.google.gson.annotations.SerializedName

/**
 * Only the landlord PAN and name may be null, and both dates stay as raw strings.
 */
data class DataEmpHRADetailsResponseParser(
    @SerializedName("emphradetailid")
    val empHRADetailId: Int,
    @SerializedName("monthamount")
    val monthAmount: Int,
    @SerializedName("startdate")
    val startDate: String,
    @SerializedName("enddate")
    val endDate: String,
    @SerializedName("landlordpan")
    val landLordPan: String?,
    @SerializedName("landlordname")
    val landLordName: String?,
    @SerializedName("cityid")
    val cityId: Int,
    @SerializedName("payrolltagid")
    val payrollTagId: Int
)
