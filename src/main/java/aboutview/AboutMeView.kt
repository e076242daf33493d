/*
 * Declares the callbacks a screen implements so other code can drive it. These cover loading
 * indicators, dialogs and toasts, lists of privacy, education and employment entries, and the
 * profile record itself.
 */
package aboutview

import java.util.ArrayList

import aboutme.AboutMeModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.education.EducationEditModel
import app.experience.model.EmploymentEditModel

interface AboutMeView {
    fun showLoading()
    fun hideLoading()
    fun showItems(documents: ArrayList<EmployeeProfilePrivacyModel>)
    fun showToast(exitpolicyid: String, hasPolicy: Boolean)
    fun showAmount(listOutputList: Float, type: String)
    fun showAddresses(listOutputList: ArrayList<EducationEditModel>)
    fun showDocuments(listOutputList: ArrayList<EmploymentEditModel>)
    /**
     * Both the message and the error number are passed as strings.
     */
    fun showDialog(message: String, errorNumber: String)
    fun onSaveSuccess()
    fun showList(listOutputList: ArrayList<EmploymentEditModel>)
    fun clearForm()
    /**
     * Takes the Parcelable AboutMeModel from the aboutme package.
     */
    fun showAboutMe(data: AboutMeModel)
}
