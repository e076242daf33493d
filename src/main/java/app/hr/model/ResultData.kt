/*
 * Collects ten non-null ArrayLists of SpinnerModel, one per category: shifts, teams, grades,
 * holiday plans and six kinds of policy.
 */
package app.hr.model

import spinner.SpinnerModel

data class ResultData(
    val shifts: ArrayList<SpinnerModel>,
    val devicePolicies: ArrayList<SpinnerModel>,
    val attendancePolicies: ArrayList<SpinnerModel>,
    val weeklyOffPolicies: ArrayList<SpinnerModel>,
    val leavePolicies: ArrayList<SpinnerModel>,
    val holidayPlans: ArrayList<SpinnerModel>,
    val teams: ArrayList<SpinnerModel>,
    val grades: ArrayList<SpinnerModel>,
    val approvalWorkFlowPolicies: ArrayList<SpinnerModel>,
    val extraTimePolicies: ArrayList<SpinnerModel>
)
