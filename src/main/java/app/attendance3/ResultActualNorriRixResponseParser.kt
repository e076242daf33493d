package app.attendance3

import t7.c_2

/**
 * Every field is non-null. Dates and begin/end times stay as Strings, so callers do any parsing
 * and ordering. The three device flags are separate Booleans, so more than one can be true.
 */
data class ResultActualNorriRixResponseParser(
    @c_2("empshiftplannerid")
    val empShiftPlannerId: Int,
    @c_2("fromdate")
    val fromDate: String,
    @c_2("todate")
    val toDate: String,
    @c_2("shiftbegintime")
    val shiftBeginTime: String,
    @c_2("shiftendtime")
    val shiftEndTime: String,
    @c_2("shiftid")
    val shiftId: Int,
    @c_2("shiftname")
    val shiftName: String,
    @c_2("devicepolicyid")
    val devicePolicyId: Int,
    @c_2("devicepolicyname")
    val devicePolicyName: String,
    @c_2("attendancepolicyid")
    val attendancePolicyId: Int,
    @c_2("attendancepolicyname")
    val attendancePolicyName: String,
    @c_2("weekoffpolicyid")
    val weekOffPolicyId: Int,
    @c_2("weekoffpolicyname")
    val weekOffPolicyName: String,
    @c_2("iswebdevice")
    val isWebDevice: Boolean,
    @c_2("isbiometricdevice")
    val isBiometricDevice: Boolean,
    @c_2("ismobiledevice")
    val isMobileDevice: Boolean,
    @c_2("clockinmodeid")
    val clockInModeId: Int
)
