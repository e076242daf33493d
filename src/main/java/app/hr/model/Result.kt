package app.hr.model

import spinner.SpinnerModel

/**
 * Only allManagers is non-null and typed as SpinnerModel. The other lists may be null and hold raw
 * string maps.
 */
data class Result(
    val allEmploymentType: List<HashMap<String, String>>?,
    val allBusinessUnit: List<HashMap<String, String>>?,
    val allGender: List<HashMap<String, String>>?,
    val allManagers: ArrayList<SpinnerModel>,
    val allOfficeAddress: List<HashMap<String, String>>?,
    val allProbationPeriod: List<HashMap<String, String>>?,
    val alldesignation: List<HashMap<String, String>>?,
    val alldepartment: List<HashMap<String, String>>?
)
