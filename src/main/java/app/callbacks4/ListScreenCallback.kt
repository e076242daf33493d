/*
 * Screen-side callbacks to show items, a selection, errors and loading state, plus save, delete
 * and empty outcomes.
 */
package app.callbacks4

import app.medical.model.MedicalModel
import java.util.ArrayList

interface ListScreenCallback {

    fun showItems(lists: ArrayList<MedicalModel>)

    fun showSelection(typeName: String, id: Int, typeId: String)

    fun showError(value: String)

    fun showLoading()

    fun hideLoading()

    fun onSaved()

    fun onDeleted()

    fun onEmpty()

}
