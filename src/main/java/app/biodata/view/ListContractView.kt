package app.biodata.view

import app.contact.model2.Result

/**
 * Bio-data edit screen callbacks: loading, errors, the gender, blood group and marital status
 * lists, and the saved result.
 */
interface ListContractView {
    fun showLoader()
    fun hideLoader()
    fun showError(message: String)
    fun showGenders(genderList: ArrayList<Result>)
    fun showBloodGroups(bloodGroupList: ArrayList<Result>)
    fun showMaritalStatuses(maritalStatusList: ArrayList<Result>)
    fun onSubmitSuccess()
}
