package app.hr.model

import spinner.SpinnerModel

/**
 * All ten lists are non-null mutable ArrayLists of SpinnerModel, so a missing list cannot be
 * represented.
 */
data class ResultData(
    val allShift: ArrayList<SpinnerModel>,
    val allDevicePolicy: ArrayList<SpinnerModel>,
    val allAttendancePolicy: ArrayList<SpinnerModel>,
    val allweeklyOffPolicy: ArrayList<SpinnerModel>,
    val allLeavePolicy: ArrayList<SpinnerModel>,
    val allHolidayPlan: ArrayList<SpinnerModel>,
    val allTeam: ArrayList<SpinnerModel>,
    val allGrade: ArrayList<SpinnerModel>,
    val allApprovalWorkFlowPolicy: ArrayList<SpinnerModel>,
    val allExtraTimePolicy: ArrayList<SpinnerModel>
)
