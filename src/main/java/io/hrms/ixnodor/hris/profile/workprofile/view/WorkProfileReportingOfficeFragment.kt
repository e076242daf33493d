/*
 * Lists an employee's reporting-office entries in a RecyclerView through SummaryAdapter, or shows
 * an empty-state layout when there are none. The first entries come from the arguments bundle
 * written by newInstance and read in onCreateView. Later updates arrive from the host
 * WorkProfileActivity through the ReportingOfcListener registered at the end of onViewCreated.
 * Each update clears and refills the same list instance that was handed to the adapter, and then
 * the adapter is notified.
 */
package io.hrms.ixnodor.hris.profile.workprofile.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beacon2.BeaconViewModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.model.employee.ReportingOfficeModel
import io.hrms.ixnodor.R
import app.summary.SummaryAdapter

class WorkProfileReportingOfficeFragment: Fragment() {

    private lateinit var rootView: View
    private lateinit var recyclerViewReportingOffice: RecyclerView
    private lateinit var arrayListReportingOffice: ArrayList<ReportingOfficeModel>
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var adapter: SummaryAdapter
    private lateinit var linearLayoutEmploymentInfo : LinearLayout
    private lateinit var workProfileActivity : WorkProfileActivity
    /**
     * Kept from onAttach; onViewCreated force-unwraps it to build the adapter and layout manager.
     */
    private var mContext: Context? = null
    private val viewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    fun setReportingOfficeListener() {
        workProfileActivity.setReportingOfcListener(object : WorkProfileActivity.ReportingOfcListener {
            override fun onReportingOfc(arrayListReportingofc: ArrayList<ReportingOfficeModel>) {
                // The contents are swapped in place, and the field is not reassigned, so the list
                // object given to the adapter in onViewCreated is the one that changes.
                arrayListReportingOffice.clear()
                arrayListReportingOffice.addAll(arrayListReportingofc)
                // A size can't be negative, so this is an emptiness check: 0 entries shows the
                // empty layout, and 1 or more shows the list.
                if (arrayListReportingOffice.size <= 0) {
                    showEmptyState()
                } else {
                    showRecyclerView()
                }
                // Runs in both branches, so the adapter is notified even when the update leaves
                // the list empty.
                adapter.notifyDataSetChanged()
            }
        })
    }

    companion object {

        fun newInstance(arrayListReportingOffice : ArrayList<ReportingOfficeModel>,arrayListEmpPrivacy : ArrayList<EmployeeProfilePrivacyModel>): WorkProfileReportingOfficeFragment {
            val fragment = WorkProfileReportingOfficeFragment()
            val bundle = Bundle()
            // These keys must match the ones read back in onCreateView.
            bundle.putSerializable("reportingofficedata", arrayListReportingOffice)
            bundle.putSerializable("empprivacy",arrayListEmpPrivacy)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Any other host throws, because setReportingOfficeListener registers on the activity.
        if (context is WorkProfileActivity) {
            workProfileActivity = context
        }else{
            throw ClassCastException(context.toString() + "No Class ")
        }
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       arrayListReportingOffice = ArrayList()
       arrayListEmpPrivacy = ArrayList()
        viewModel.beacon("hris", "profile-reporting-office")

    }

    override fun onCreateView(
        inflaterD: LayoutInflater,
        containerD: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        rootView = inflaterD.inflate(R.layout.workprofile_reportingoffice_layout, containerD, false)
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        // Adds to the empty list created in onCreate; requireArguments throws without arguments,
        // and a missing key fails the cast.
        arrayListReportingOffice.addAll(requireArguments().getSerializable("reportingofficedata") as ArrayList<ReportingOfficeModel>)
        return rootView
    }

    /**
     * Keeps the empty layout and the list in opposite visibility; showRecyclerView does the
     * reverse.
     */
    fun showEmptyState(){
        linearLayoutEmploymentInfo.visibility = View.VISIBLE
        recyclerViewReportingOffice.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewReportingOffice = view.findViewById(R.id.recyclerview)
        linearLayoutEmploymentInfo = view.findViewById(R.id.ll_Empty_policies)
        // Built after onCreateView has filled arrayListReportingOffice, so the adapter starts with
        // the argument entries.
        adapter = SummaryAdapter(mContext!!, arrayListReportingOffice)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.setOrientation(RecyclerView.VERTICAL)

        recyclerViewReportingOffice.setLayoutManager(layoutManager)
        recyclerViewReportingOffice.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        recyclerViewReportingOffice.setAdapter(adapter)

        // The first visibility comes from the argument data; the listener repeats this check on
        // each update.
        if (arrayListReportingOffice.size <= 0){
            showEmptyState()
        }else {
            showRecyclerView()
        }

        // Registered last, after the adapter and both views exist, because the callback touches
        // all three.
        setReportingOfficeListener()
    }
    fun showRecyclerView(){
        linearLayoutEmploymentInfo.visibility = View.GONE
        recyclerViewReportingOffice.visibility = View.VISIBLE
    }
}
