/*
 * Callback that delivers a loaded ArrayList of MedicalModel items to its implementer.
 */
package app.callbacks4

import app.medical.model.MedicalModel
import java.util.ArrayList

interface ItemsCallback {

    fun onItemsLoaded(lists: ArrayList<MedicalModel>)

}
