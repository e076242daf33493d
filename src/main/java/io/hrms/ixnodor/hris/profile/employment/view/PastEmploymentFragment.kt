/*
 * Shows an employee's past employment records in a list hosted by NewEmploymentEditActivity, and
 * lets the user add, edit or delete them. The records arrive through newInstance's arguments, are
 * copied into arrayListPastEmployment in onCreateView, and that list backs the LeaveListAdapter
 * built in onViewCreated. Edits and additions open InsertUpdateEmploymentActivity, and a return
 * with the matching request code makes ExperienceEditPresenter reload. The presenter calls back
 * through the DependentActionView methods to replace, shrink or report on the list, and the host
 * activity can also push a fresh list through its PastEmploymentListener. Lifecycle order matters:
 * onAttach sets hostContext before onCreate dereferences it.
 */
package io.hrms.ixnodor.hris.profile.employment.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beacon2.BeaconViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import dependentview.DependentActionView
import experience.ExperienceEditPresenter
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.profile.insertupdateemployment.view.InsertUpdateEmploymentActivity
import leave.ui.LeaveListAdapter
import com.afollestad.materialdialogs.MaterialDialog
import app.experience.model.EmploymentEditModel
import com.google.gson.JsonObject
import app.approval2.SessionManager
import app.text.AppUtils

class PastEmploymentFragment : Fragment(), DependentActionView {

    companion object {
        /**
         * Stores the list as a Serializable under "pastemployment", the same key onCreateView
         * reads back, so both strings must change together.
         */
        fun newInstance(arrayListPastEmployment: ArrayList<EmploymentEditModel>): PastEmploymentFragment {
            val fragment = PastEmploymentFragment()
            val bundle = Bundle()
            bundle.putSerializable("pastemployment", arrayListPastEmployment)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var myView: View

    /**
     * Set in onAttach; setupListeners registers the past-employment listener on it.
     */
    private lateinit var newEmploymentEditActivity: NewEmploymentEditActivity
    private lateinit var pastemploymentEditRecyclerView: RecyclerView
    /**
     * Handed to the adapter in onViewCreated; every update path changes its contents in place
     * (clear, addAll, removeAt) and then notifies the adapter.
     */
    private lateinit var arrayListPastEmployment: ArrayList<EmploymentEditModel>

    private lateinit var employmentEditAdapter: LeaveListAdapter

    private lateinit var fabNewEmployment: FloatingActionButton
    private lateinit var presenter: ExperienceEditPresenter
    private lateinit var employmentEditContainer: RelativeLayout
    private lateinit var linearLayoutEmploymenteInfo: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var doLogout: SessionManager
    /**
     * Stays -1 in this code; it is sent as the "employeeid" extra whenever the editor opens.
     */
    private var employeeId : Int = -1
    /**
     * Used for both editor launches; onActivityResult reloads only when a result comes back with
     * this value.
     */
    private val requestCode = 1
    /**
     * Scoped to this fragment and created on first use, which is the beacon call in onCreate.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    private lateinit var jsonObject: JsonObject
    /**
     * Held from onAttach; methods dereference it with !!, so they rely on the fragment being
     * attached.
     */
    private var hostContext: Context? = null
    /**
     * Created by hideLoading and dismissed by showLoading.
     */
    private lateinit var materialDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListPastEmployment = ArrayList()
        // The presenter gets this fragment as its DependentActionView, so its results come back
        // through showStatus, showDependents, showDialog and the loading methods.
        presenter = ExperienceEditPresenter(this)
        jsonObject = JsonObject()
        // onAttach runs before onCreate, so hostContext is already set here.
        doLogout = SessionManager(hostContext!!)
        setHasOptionsMenu(true)
        viewModel.beacon("hris","profile-past-employment-view")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
        // Any other host throws, because setupListeners needs this activity's
        // setPastEmploymentListener.
        if (context is NewEmploymentEditActivity) {
            newEmploymentEditActivity = context
        } else {
            throw ClassCastException("$context" + "No Class ")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        myView = inflater.inflate(R.layout.layout_employment_edit_fragment, container, false)
        // Unchecked cast of the list put there by newInstance; it is appended to the list created
        // empty in onCreate.
        arrayListPastEmployment.addAll(requireArguments().getSerializable("pastemployment") as ArrayList<EmploymentEditModel>)
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pastemploymentEditRecyclerView = view.findViewById<View>(R.id.pastemploymentRecyclerView) as RecyclerView
        fabNewEmployment = view.findViewById<View>(R.id.fabNewEmployment) as FloatingActionButton
        employmentEditContainer = view.findViewById<View>(R.id.employmentEditContainer) as RelativeLayout
        linearLayoutEmploymenteInfo = view.findViewById<View>(R.id.linearLayoutEmploymentInfo) as LinearLayout
        linearLayoutErrorMessage = view.findViewById<View>(R.id.linearLayoutErrorMessage) as LinearLayout

        // setupListeners must run after this line because it attaches the item click listener to
        // this adapter.
        employmentEditAdapter = LeaveListAdapter(hostContext!!, arrayListPastEmployment)
        val layoutManager = LinearLayoutManager(hostContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        pastemploymentEditRecyclerView.layoutManager = layoutManager
        pastemploymentEditRecyclerView.addItemDecoration(DividerItemDecoration(hostContext, LinearLayoutManager.VERTICAL))
        pastemploymentEditRecyclerView.adapter = employmentEditAdapter
        setupListeners()
    }

    fun setupListeners() {
        // Replaces the contents with whatever the activity pushes; for example, an empty push
        // shows the info panel and hides the RecyclerView, while a push of three records shows the
        // list.
        newEmploymentEditActivity.setPastEmploymentListener( object: NewEmploymentEditActivity.PastEmploymentListener{
            override fun updatePastEmployment(arrayListPastEmployment: ArrayList<EmploymentEditModel>) {
                this@PastEmploymentFragment.arrayListPastEmployment.clear()
                this@PastEmploymentFragment.arrayListPastEmployment.addAll(arrayListPastEmployment)
                if (arrayListPastEmployment.size <= 0) {
                    showEmptyState()
                } else {
                    showList()
                }
                employmentEditAdapter.notifyDataSetChanged()
            }
        })

        employmentEditAdapter.setOnItemClickListener(object : LeaveListAdapter.LeaveItemClickListener{
           override fun onItemClick(view: View, position: Int, leaveoptype: Int) {
                // Type 2 (edit, as LeaveListAdapter sends it) opens the editor. Every other value asks for deletion.
                if (leaveoptype == 2) {
                    val intent = Intent(hostContext!!, InsertUpdateEmploymentActivity::class.java)
                    // isNew false plus the record as a Parcelable makes this an edit; the FAB path
                    // sends isNew true and no record.
                    intent.putExtra("isNew", false)
                    intent.putExtra("employeeactiondata",
                        arrayListPastEmployment[position] as Parcelable)
                    intent.putExtra("employeeid", employeeId)
                    // The fragment's own startActivityForResult routes the result to this
                    // fragment's onActivityResult.
                    startActivityForResult(intent, requestCode)
                    requireActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
                } else {
                    showDeleteDialog(position)
                }
            }
        })
        fabNewEmployment.setOnClickListener {
            val intent = Intent(hostContext!!, InsertUpdateEmploymentActivity::class.java)
            intent.putExtra("isNew", true)
            intent.putExtra("employeeid", employeeId)
            startActivityForResult(intent, requestCode)
            requireActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    /**
     * The position is fixed when the dialog opens; the presenter hands the same index back to
     * showStatus, which removes that row.
     */
    fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(hostContext!!)
        builder.setMessage("Do you want to delete?")
        builder.setPositiveButton("Yes") { _, _ ->
            val id = arrayListPastEmployment[position].employeeexperienceid!!
            presenter.deleteExperience(id,position)
        }
        builder.setNegativeButton("No") { _, _ ->
        }
        val alertDialog = builder.create()
        // Colors are set on show because AlertDialog creates its buttons only when shown, and
        // getButton returns null before that.
        alertDialog.setOnShowListener {
            val btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            btnPositive.setTextColor(ContextCompat.getColor(hostContext!!, R.color.colorPrimaryDark))
            val btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            btnNegative.setTextColor(ContextCompat.getColor(hostContext!!, R.color.colorPrimaryDark))
        }
        alertDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for any result code, including a cancelled editor, and ignores the returned
        // data.
        if (requestCode == this.requestCode) {
            presenter.loadPastExperience(jsonObject)
        }
    }

    /**
     * After a delete, drops the row locally instead of reloading; for example, deleting position 0
     * of a one-item list leaves size 0 and switches to the empty state.
     */
    override fun showStatus(message: String, position: Int) {
        AppUtils.showSnackbar(employmentEditContainer, message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(hostContext!!, R.color.colorWhite))
        arrayListPastEmployment.removeAt(position)
        employmentEditAdapter.notifyDataSetChanged()
        if (arrayListPastEmployment.size <= 0) {
            showEmptyState()
        }
    }

    /**
     * Full list from the presenter; the contents are swapped in place so the adapter keeps the
     * same list object.
     */
    override fun showDependents(arrayListEmployment: ArrayList<EmploymentEditModel>) {
        arrayListPastEmployment.clear()
        arrayListPastEmployment.addAll(arrayListEmployment)
        if (arrayListPastEmployment.size > 0) {
            employmentEditAdapter.notifyDataSetChanged()
            showList()
        } else {
            showEmptyState()
        }
    }

    /**
     * Closes the progress dialog that hideLoading opened.
     */
    override fun showLoading() {
        materialDialog.dismiss()
    }

    override fun hideLoading() {
        // Opens a non-cancelable, indeterminate progress dialog titled with the app name.
        materialDialog = MaterialDialog.Builder(hostContext!!)
            .title(R.string.app_name)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showDialog(message: String, errorNumber: String) {
        AppUtils.showToast(hostContext!!, message, Toast.LENGTH_LONG)
        // Error number "15" also logs out through SessionManager after the toast; other numbers
        // only show the toast.
        if(errorNumber == "15"){
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Shows linearLayoutEmploymenteInfo in place of the list; the FAB stays visible so a first
     * record can be added.
     */
    fun showEmptyState() {
        linearLayoutEmploymenteInfo.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        pastemploymentEditRecyclerView.visibility = View.GONE
        fabNewEmployment.show()
    }

    /**
     * Hides both panels and shows the RecyclerView with the FAB.
     */
    fun showList() {
        pastemploymentEditRecyclerView.visibility = View.VISIBLE
        linearLayoutEmploymenteInfo.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        fabNewEmployment.show()
    }
}
