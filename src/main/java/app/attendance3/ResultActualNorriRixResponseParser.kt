/*
 * Maps one shift-planner entry from JSON, binding each lower-case key to a camel-case property
 * through SerializedName. Dates and times stay raw Strings, so any parsing or comparison is left
 * to the caller. Each policy and the shift arrive as an id paired with its display name.
 */
package app.attendance3

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default, so each key is expected in the JSON; the three
 * device booleans are separate fields, so the code itself allows more than one to be true.
 */
data class ResultActualNorriRixResponseParser(
    @SerializedName("empshiftplannerid")
    val empShiftPlannerId: Int,
    @SerializedName("fromdate")
    val fromDate: String,
    @SerializedName("todate")
    val toDate: String,
    @SerializedName("shiftbegintime")
    val shiftBeginTime: String,
    @SerializedName("shiftendtime")
    val shiftEndTime: String,
    @SerializedName("shiftid")
    val shiftId: Int,
    @SerializedName("shiftname")
    val shiftName: String,
    @SerializedName("devicepolicyid")
    val devicePolicyId: Int,
    @SerializedName("devicepolicyname")
    val devicePolicyName: String,
    @SerializedName("attendancepolicyid")
    val attendancePolicyId: Int,
    @SerializedName("attendancepolicyname")
    val attendancePolicyName: String,
    @SerializedName("weekoffpolicyid")
    val weekOffPolicyId: Int,
    @SerializedName("weekoffpolicyname")
    val weekOffPolicyName: String,
    @SerializedName("iswebdevice")
    val isWebDevice: Boolean,
    @SerializedName("isbiometricdevice")
    val isBiometricDevice: Boolean,
    @SerializedName("ismobiledevice")
    val isMobileDevice: Boolean,
    @SerializedName("clockinmodeid")
    val clockInModeId: Int
)
