/*
 * Holds one shift planner entry: shift id and name, cut-off and actual start and end values as
 * unparsed strings, policy ids with names, and device-type flags.
 */
package app.norririx

/**
 * All properties are read-only and non-nullable, and each is part of equality and copy.
 */
data class ActualNorriRixModel(
        val empShiftPlannerId:Int,
        val shiftId:Int,
        val shiftName:String,
        val cutOffShiftStartDateTime:String,
        val cutOffShiftEndDateTime:String,
        val cutOffShiftStartDate:String,
        val cutOffShiftEndDate:String,
        val cutOffShiftStartTime:String,
        val cutOffShiftEndTime:String,
        val actualShiftStartDateTime:String,
        val actualShiftEndDateTime:String,
        val actualShiftStartTime:String,
        val actualShiftEndTime:String,
        val actualShiftStartDate:String,
        val actualShiftEndDate:String,
        val devicePolicyId:Int,
        val devicePolicyName:String,
        val attendancePolicyId:Int,
        val attendancePolicyName:String,
        val weekOffPolicyId:Int,
        val weekOffPolicyName:String,
        val isWebDevice:Boolean,
        val isBiometricDevice:Boolean,
        val isMobileDevice:Boolean,
        val clockInMode:String)
