/*
 * Shows an employee's work details in fixed text views: joining, probation-end, confirmation,
 * resignation and last working dates, plus stage, type, grade and self-service. Data arrives in
 * two ways. newInstance packs a list into the arguments bundle, and onCreateView copies it into
 * workdetailsList. Later the host WorkProfileActivity pushes lists through the WorkDetailsListener
 * registered in onViewCreated, and each push refills workdetailsList in place and calls
 * bindWorkDetails. onAttach rejects any other host because the listener is registered on it.
 */
package io.hrms.ixnodor.hris.profile.workprofile.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.model.employee.WorkDetailsModel
import io.hrms.ixnodor.R
import app.text.AppUtils

class WorkDetailsFragment : Fragment() {

    private lateinit var rootView: View

    /**
     * Created empty in onCreate and then only refilled in place, so the listener and
     * bindWorkDetails work on the same list instance.
     */
    private lateinit var workdetailsList: ArrayList<WorkDetailsModel>
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var textViewDoj: TextView
    private lateinit var textViewEmploymentStage: TextView
    private lateinit var textViewEmploymentType: TextView
    private lateinit var textViewEmploymentGrade: TextView
    private lateinit var textViewSelfService: TextView
    private lateinit var textViewProbationEndDate: TextView
    private lateinit var textViewDateOfConfirmation: TextView
    private lateinit var textViewResignedOn: TextView
    private lateinit var textViewLastWorkingDate: TextView
    private lateinit var linearLayout: LinearLayout
    /**
     * Set in onAttach; setWorkDetailsListener reads it, so that method must not run before the
     * fragment is attached.
     */
    private lateinit var workProfileActivity: WorkProfileActivity
    private val viewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    fun setWorkDetailsListener(){
        // Each push clears the list before adding, so a push of 3 entries followed by a push of 2
        // leaves 2 entries, not 5.
        workProfileActivity.setWorkDetailsListener(object : WorkProfileActivity.WorkDetailsListener{
            override fun onWorkDetails(workdetailsList: ArrayList<WorkDetailsModel>) {
                this@WorkDetailsFragment.workdetailsList.clear()
                this@WorkDetailsFragment.workdetailsList.addAll(workdetailsList)
                bindWorkDetails()
            }
        })
    }

    companion object {
        /**
         * The keys written here must match the ones read in onCreateView, and both lists travel
         * through the Bundle as Serializable ArrayLists.
         */
        fun newInstance(workdetailsList: ArrayList<WorkDetailsModel>,arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>): WorkDetailsFragment {
            val fragment = WorkDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("workdetailsList", workdetailsList)
            bundle.putSerializable("empprivacy",arrayListEmpPrivacy)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host throws, so after a successful attach the lateinit workProfileActivity is
        // set.
        if (context is WorkProfileActivity) {
            workProfileActivity = context
        }else{
            throw ClassCastException(context.toString() + "No Class ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workdetailsList = ArrayList()
        arrayListEmpPrivacy = ArrayList()
        setHasOptionsMenu(true)
        viewModel.beacon("hris", "profile-work-details")

    }

    override fun onCreateView(
        inflaterD: LayoutInflater,
        containerD: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        rootView = inflaterD.inflate(R.layout.workprofile_workdetails_layout, containerD, false)
        // requireArguments throws if the fragment was not built through newInstance, and a missing
        // key yields null, which fails the non-null cast.
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        workdetailsList.addAll(requireArguments().getSerializable("workdetailsList") as ArrayList<WorkDetailsModel>)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textViewDoj = view.findViewById(R.id.txtvw_empdoj)
        textViewEmploymentStage = view.findViewById(R.id.txtvw_employmentstage)
        textViewEmploymentType = view.findViewById(R.id.txtvw_employmenttype)
        textViewEmploymentGrade = view.findViewById(R.id.txtvw_employmentgrade)
        textViewSelfService = view.findViewById(R.id.txtvw_selfService)
        textViewProbationEndDate = view.findViewById(R.id.txtvw_probation_endate)
        textViewDateOfConfirmation = view.findViewById(R.id.txtvw_date_conf)
        textViewResignedOn = view.findViewById(R.id.txtvw_resigned_on)
        textViewLastWorkingDate = view.findViewById(R.id.txtvw_last_working_date)
        linearLayout = view.findViewById(R.id.ll_empemployment)

        // Registered only after every view is looked up, because a push calls bindWorkDetails,
        // which writes to the lateinit text views.
        setWorkDetailsListener()
    }

    /**
     * Every entry writes to the same text views, so with several entries the last one stays on
     * screen; with an empty list the views keep their current text.
     */
    fun bindWorkDetails(){
        for(i in workdetailsList) {
            // A date of exactly "-" is shown as is; any other value goes through
            // AppUtils.formatDateForDisplay, so "-" stays "-" on screen.
            if (i.doj =="-"){
                textViewDoj.text = "-"
            }else{
                textViewDoj.text = AppUtils.formatDateForDisplay(i.doj)
            }

            if (i.dateofprobation =="-"){
                textViewProbationEndDate.text = "-"
            }else{
                textViewProbationEndDate.text = AppUtils.formatDateForDisplay(i.dateofprobation)
            }

            if (i.dateofconfirmation =="-"){
                textViewDateOfConfirmation.text = "-"
            }else{
                textViewDateOfConfirmation.text = AppUtils.formatDateForDisplay(i.dateofconfirmation)
            }

            if (i.resigneddate =="-"){
                textViewResignedOn.text = "-"
            }else{
                textViewResignedOn.text = AppUtils.formatDateForDisplay(i.resigneddate)
            }

            if (i.expectedresignationdate =="-"){
                textViewLastWorkingDate.text ="-"
            }else{
                textViewLastWorkingDate.text = AppUtils.formatDateForDisplay(i.expectedresignationdate)
            }

            // These four fields are shown raw, with no "-" check and no formatting.
            textViewEmploymentStage.text = i.stage
            textViewEmploymentType.text = i.employmenttype
            textViewEmploymentGrade.text = i.grade
            textViewSelfService.text = i.selfservice
        }
    }


}
