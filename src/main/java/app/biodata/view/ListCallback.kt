/*
 * Callback that receives a loaded list of EmpBioDataModel entries.
 */
package app.biodata.view

import employee.bio.EmpBioDataModel

interface ListCallback {
    fun onListLoaded(list: ArrayList<EmpBioDataModel>)
}
