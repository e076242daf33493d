/*
 * Callbacks that BioDataLoader uses to deliver loaded bio data, an empty result, or an error.
 */
package app.hrms.biodata

import employee.bio.EmpBioDataModel

interface BioDataResultListener {
    fun onSuccess(arrayListBioList: ArrayList<EmpBioDataModel>)
    fun onNoData(arrayListBioList: ArrayList<EmpBioDataModel>)
    fun onError(errorMsg: String, errorNumber: String)
}
