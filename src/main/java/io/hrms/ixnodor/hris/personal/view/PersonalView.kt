/*
 * A screen implements this contract so that results for the personal profile can be pushed to it.
 * Each show method receives the loaded data of one model type, and showMessage and hideLoading
 * report status.
 */
package io.hrms.ixnodor.hris.personal.view

import aboutme.AboutMeModel
import address2.AddressModel
import app.contact.ContactModel
import app.medical.model.MedicalModel
import app.model5.LanguageModel
import app.skills.model.SkillsModel
import dependent.DependentModel
import employee.bank.EmpBankDetailsModel
import employee.bio.EmpBioDataModel
import model4.SyriNixModel
import model5.IdentityModel

interface PersonalView {
    fun showTrainings(list: ArrayList<LanguageModel>)
    fun showSkills(list: ArrayList<SkillsModel>)
    fun showAddresses(list: ArrayList<EmpBankDetailsModel>)
    fun showQualifications(list: ArrayList<SyriNixModel>)
    fun showCertifications(list: ArrayList<AddressModel>)
    fun showLanguages(list: ArrayList<MedicalModel>)
    fun showMessage(message: String)
    fun hideLoading()
    /**
     * Unlike the other list methods, this one also passes an edit flag along with the list.
     */
    fun showDetails(list: ArrayList<IdentityModel>, edit : Boolean)
    /**
     * This method takes a single AboutMeModel rather than a list.
     */
    fun showSummary(list: AboutMeModel)
    fun showCourses(list: ArrayList<DependentModel>)
    fun showDependents(list: ArrayList<EmpBioDataModel>)
    fun showAwards(list: ArrayList<ContactModel>)
}
