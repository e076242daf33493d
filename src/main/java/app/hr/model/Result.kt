/*
 * Groups lists of options by category, each entry a map of strings.
 */
package app.hr.model

import spinner.SpinnerModel

data class Result(
    val employmentTypes: List<HashMap<String, String>>?,
    val businessUnits: List<HashMap<String, String>>?,
    val genders: List<HashMap<String, String>>?,
    val managers: ArrayList<SpinnerModel>,
    val officeAddresses: List<HashMap<String, String>>?,
    val probationPeriods: List<HashMap<String, String>>?,
    val alldesignation: List<HashMap<String, String>>?,
    val alldepartment: List<HashMap<String, String>>?
)
