/*
 * Fills a personal profile screen by starting one independent lookup per section, each through its
 * own loader object. Every load method creates a fresh loader, attaches an anonymous listener,
 * then starts the fetch with request_param and, where taken, isViewOnly. Empty and loaded results
 * go to the same view method with whatever list arrives, so the view gets no separate empty
 * signal. Every error shows only its message and drops the error number. The presenter keeps no
 * state, so repeated calls start new requests and the methods can run in any order.
 */
package app.personal.presenter

import aboutme.AboutMeModel
import app.aboutme.AboutMeCallback
import app.aboutme.AboutMeFetcher
import app.approval2.CustomDataFetcher
import app.approval2.CustomDataListener
import app.contact.ContactModel
import app.hrms.biodata.BioDataLoader
import app.hrms.biodata.BioDataResultListener
import app.medical.MedicalDetailsListener
import app.medical.MedicalDetailsRepository
import app.medical.model.MedicalModel
import app.skills.model.SkillsModel
import address.AddressListCallback
import address.AddressRepository
import address2.AddressModel
import app.bank.details.BankDetailsListener
import app.bank.details.BankDetailsLoader
import contacts.ContactsListener
import contacts.ContactsPresenter
import dependent.DependentModel
import dependents.DependentsListener
import dependents.DependentsLoader
import employee.bank.EmpBankDetailsModel
import employee.bio.EmpBioDataModel
import languages.LanguageListLoader
import languages.LanguageResultListener
import syrinix.SyriNixListener
import syrinix.SyriNixRepository
import io.hrms.ixnodor.hris.personal.view.PersonalView
import model4.SyriNixModel
import model5.IdentityModel
import app.model5.LanguageModel
import com.google.gson.JsonObject
import skills.SkillFetcher
import skills.SkillsResultListener

class PersonalPresenter(val view: PersonalView) {
    /**
     * Both a loaded and an empty result call showSummary with the model the fetcher supplies; only
     * the error path differs.
     */
    fun loadPersonalInfo(request_param: JsonObject) {
        val fetcher: AboutMeFetcher = AboutMeFetcher()
        fetcher.setCallback(object : AboutMeCallback {
            public override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
            }

            public override fun onAboutMeLoaded(model: AboutMeModel) {
                view.showSummary(model)
            }

            public override fun onEmptyResult(model: AboutMeModel) {
                view.showSummary(model)
            }
        })
        // The callback is registered before fetchAboutMe is called, the same order every method
        // here follows.
        fetcher.fetchAboutMe(request_param)
    }

    /**
     * Only this method calls hideLoading, on both result and error. noData is passed through to
     * showDetails unchanged, and nothing in this presenter calls showLoading.
     */
    fun loadCustomData(request_param: JsonObject, isViewOnly: String) {
        val fetcher: CustomDataFetcher = CustomDataFetcher()
        fetcher.setListener(object : CustomDataListener {
            public override fun onResult(
                arrayListCustomData: ArrayList<IdentityModel>,
                noData: Boolean
            ) {
                view.hideLoading()
                view.showDetails(arrayListCustomData, noData)
            }

            public override fun onError(message: String, number: String) {
                view.hideLoading()
                view.showMessage(message)
            }
        })
        fetcher.fetchCustomData(request_param, isViewOnly)
    }

    /**
     * Address lists are shown through showCertifications whether none exist or some were loaded.
     */
    fun loadAddresses(request_param: JsonObject, isViewOnly: String) {
        val repository: AddressRepository = AddressRepository()
        repository.setCallback(object : AddressListCallback {
            public override fun onNoAddresses(arrayListofAddress: ArrayList<AddressModel>) {
                view.showCertifications(arrayListofAddress)
            }

            public override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
            }

            public override fun onAddressesLoaded(arrayListofAddress: ArrayList<AddressModel>) {
                view.showCertifications(arrayListofAddress)
            }
        })
        repository.fetchAddresses(request_param, isViewOnly)
    }

    /**
     * Bank detail lists are shown through showAddresses in both the empty and loaded cases.
     */
    fun loadBankDetails(request_param: JsonObject, isViewOnly: String) {
        val loader: BankDetailsLoader = BankDetailsLoader()
        loader.setListener(object : BankDetailsListener {
            public override fun onBankDetailsEmpty(arrayListofBankDetails: ArrayList<EmpBankDetailsModel>) {
                view.showAddresses(arrayListofBankDetails)
            }

            public override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
            }

            public override fun onBankDetailsLoaded(arrayListofBankDetails: ArrayList<EmpBankDetailsModel>) {
                view.showAddresses(arrayListofBankDetails)
            }
        })
        loader.fetchBankDetails(request_param, isViewOnly)
    }

    /**
     * Bio data lists are shown through showDependents for both outcomes.
     */
    fun loadBioData(request_param: JsonObject, isViewOnly: String) {
        val loader: BioDataLoader = BioDataLoader()
        loader.setResultListener(object : BioDataResultListener {
            public override fun onNoData(arrayListBioData: ArrayList<EmpBioDataModel>) {
                view.showDependents(arrayListBioData)
            }

            public override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
            }

            public override fun onSuccess(arrayListBioData: ArrayList<EmpBioDataModel>) {
                view.showDependents(arrayListBioData)
            }
        })
        loader.fetchBioData(request_param, isViewOnly)
    }

    /**
     * Unlike the loader in EmployeeContactPresenter, this one leaves progress and empty states
     * alone. Both empty and loaded contact lists go to showAwards.
     */
    fun loadEmployeeContactsList(request_param: JsonObject, isViewOnly: String) {
        val presenter: ContactsPresenter = ContactsPresenter()
        presenter.setContactsListener(object : ContactsListener {
            public override fun onContactsEmpty(arrayListofEmpContact: ArrayList<ContactModel>) {
                view.showAwards(arrayListofEmpContact)
            }

            public override fun onContactsLoaded(arrayListofEmpContact: ArrayList<ContactModel>) {
                view.showAwards(arrayListofEmpContact)
            }

            public override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
            }
        })
        presenter.loadContacts(request_param, isViewOnly)
    }

    /**
     * The listener is assigned through the callback property instead of a setter; dependent lists
     * are shown through showCourses.
     */
    fun loadDependents(request_param: JsonObject, isViewOnly: String) {
        val loader: DependentsLoader = DependentsLoader()
        loader.callback = object : DependentsListener {
            public override fun showNoDependents(arrayListDependents: ArrayList<DependentModel>) {
                view.showCourses(arrayListDependents)
            }

            public override fun showError(message: String, errorNumber: String) {
                view.showMessage(message)
            }

            public override fun showDependents(arrayListDependents: ArrayList<DependentModel>) {
                view.showCourses(arrayListDependents)
            }
        }
        loader.loadDependents(request_param, isViewOnly)
    }

    /**
     * Takes no isViewOnly, unlike most loaders here; both outcomes go to showQualifications.
     */
    fun loadSyriNix(request_param: JsonObject) {
        val repository: SyriNixRepository = SyriNixRepository()
        repository.setListener(object : SyriNixListener {
            public override fun onEmpty(arrayListofSyriNix: ArrayList<SyriNixModel>) {
                view.showQualifications(arrayListofSyriNix)
            }

            public override fun onLoaded(arrayListofSyriNix: ArrayList<SyriNixModel>) {
                view.showQualifications(arrayListofSyriNix)
            }

            public override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
            }
        })
        repository.fetchSyriNix(request_param)
    }

    /**
     * Language lists are shown through showTrainings in both cases.
     */
    fun loadLanguages(request_param: JsonObject, isViewOnly: String) {
        val loader: LanguageListLoader = LanguageListLoader()
        loader.setResultListener(object : LanguageResultListener {
            public override fun onEmptyLanguages(arrayListLanguage: ArrayList<LanguageModel>) {
                view.showTrainings(arrayListLanguage)
            }

            public override fun onLanguagesLoaded(arrayListLanguage: ArrayList<LanguageModel>) {
                view.showTrainings(arrayListLanguage)
            }

            public override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
            }
        })
        loader.loadEmployeeLanguages(request_param, isViewOnly)
    }

    /**
     * Medical lists are shown through showLanguages. The error callback here is named
     * onMedicalDetailsError but is handled like the others.
     */
    fun loadMedicalData(request_param: JsonObject, isViewOnly: String) {
        val repository: MedicalDetailsRepository = MedicalDetailsRepository()
        repository.setResultListener(object : MedicalDetailsListener {
            public override fun onMedicalDetailsLoaded(arrayListMedical: ArrayList<MedicalModel>) {
                view.showLanguages(arrayListMedical)
            }

            public override fun onMedicalDetailsEmpty(arrayListMedical: ArrayList<MedicalModel>) {
                view.showLanguages(arrayListMedical)
            }

            public override fun onMedicalDetailsError(message: String, errorNumber: String) {
                view.showMessage(message)
            }
        })
        repository.requestMedicalDetails(request_param, isViewOnly)
    }

    /**
     * Skill lists go to showSkills whether received or empty.
     */
    fun loadSkills(request_param: JsonObject, isViewOnly: String) {
        val fetcher: SkillFetcher = SkillFetcher()
        fetcher.setSkillsResultListener(object : SkillsResultListener {
            public override fun onSkillsReceived(arrayListSkills: ArrayList<SkillsModel>) {
                view.showSkills(arrayListSkills)
            }

            public override fun onSkillsEmpty(arrayListSkills: ArrayList<SkillsModel>) {
                view.showSkills(arrayListSkills)
            }

            public override fun onError(message: String, errorNumber: String) {
                view.showMessage(message)
            }
        })
        fetcher.fetchSkills(request_param, isViewOnly)
    }
}
