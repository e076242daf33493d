package app.biodata.view

import employee.bio.EmpBioDataModel

/**
 * Tells the screen that holds BioDataViewFragment that the fragment's bio-data list changed.
 */
interface BioDataListCallback {
    fun onBioDataChanged(arrayListBioData: ArrayList<EmpBioDataModel>)
}
