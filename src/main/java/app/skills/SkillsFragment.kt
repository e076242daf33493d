/*
 * Shows a list of skill records passed in through fragment arguments, and lets the user add, edit
 * or delete them. newInstance packs the employee id, a flag and two lists into a Bundle. onCreate
 * builds the presenter and database helper, onCreateView reads the arguments and permission rows,
 * and onViewCreated wires the views, picks the visible state and works out the status string that
 * every reload sends to the presenter. Add and edit open SkillsEditActivity for a result, and a
 * returning result with the matching request code reloads through the presenter. Data callbacks
 * replace or shrink the shared list, refresh the adapter and forward the list to the
 * PastExperienceView given through setNotifySkills, which must be set before any such callback
 * arrives.
 */
package app.skills

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.beacon2.BeaconViewModel
import app.contact.model.EmployeeProfilePrivacyModel
import app.database.DatabaseHelper
import app.employeeadapter.EmployeeListAdapter
import app.model6.AccessPermissionModel
import com.google.gson.JsonObject
import app.skills.model.SkillsModel
import app.skills.presenter.SkillDeletePresenter
import app.text.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.R
import io.hrms.ixnodor.hris.personal.skills.view.SkillsEditActivity
import io.hrms.ixnodor.hris.personal.view.PersonalActivity

class SkillsFragment() : Fragment(), ExperienceView {
    /**
     * Both add and edit pass this request code to startActivityForResult. onActivityResult
     * compares against this.requestCode because its own parameter has the same name.
     */
    private val requestCode = 1
    private var context: Context? = null
    private lateinit var activity: PersonalActivity
    private lateinit var skillsRecyclerView: RecyclerView
    private lateinit var linearLayoutSkillInfo: LinearLayout
    private lateinit var linearLayoutErrorMessage: LinearLayout
    private lateinit var linearLayoutPrivacyMessage: LinearLayout
    private lateinit var linearLayoutSkeleton: LinearLayout
    private lateinit var skillsContainer: RelativeLayout
    private lateinit var textViewErrorMessage: TextView
    private lateinit var myView: View
    private lateinit var skillsAdapter: EmployeeListAdapter
    private lateinit var arrayListSkills: ArrayList<SkillsModel>
    private lateinit var arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>
    private lateinit var presenter: SkillDeletePresenter
    private lateinit var jsonObject: JsonObject
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Created lazily on first access, so the beacon call in onCreate is where the ViewModel is
     * first obtained, scoped to this fragment.
     */
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }
    private lateinit var notifySkills: PastExperienceView
    private lateinit var fabNewSkills: FloatingActionButton
    private lateinit var swipeToRefreshSkills: SwipeRefreshLayout
    private lateinit var shimmer_view_container: ShimmerFrameLayout
    /**
     * -1 is the editable mode, which allows swipe-to-refresh and may show the add button. Any
     * other id hides the button and turns swipe-to-refresh into a no-op.
     */
    private var employeeId = -1
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    /**
     * Sent with every presenter.loadSkills call. It is set to "1" or "0" in onViewCreated.
     */
    private var status = "0"
    private var isProfileNotSet = false

    companion object {
        fun newInstance(
            employeeId: Int,
            arrayListSkills: ArrayList<SkillsModel>,
            arrayListEmpPrivacy: ArrayList<EmployeeProfilePrivacyModel>,
            isProfileNotSet: Boolean
        ) = SkillsFragment().apply {
            // The lists are stored as Serializable, so onCreateView casts them back to ArrayList.
            // The keys here must match the ones read there.
            arguments = Bundle().apply {
                putInt("employeeid", employeeId)
                putBoolean("isProfileNotSet", isProfileNotSet)
                putSerializable("data", arrayListSkills)
                putSerializable("empprivacy", arrayListEmpPrivacy)
            }

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The host must be PersonalActivity. Any other host fails right away with
        // ClassCastException at attach time.
        if (context is PersonalActivity) {
            activity = context
        } else {
            throw ClassCastException(context.toString() + "No Class ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListSkills = ArrayList<SkillsModel>()
        arrayListEmpPrivacy = ArrayList<EmployeeProfilePrivacyModel>()
        jsonObject = JsonObject()
        presenter = SkillDeletePresenter(this)
        arrayListPermission = ArrayList<AccessPermissionModel>()
        // context!! depends on onAttach having stored the context, and the fragment lifecycle runs
        // onAttach before onCreate.
        dbHelper = DatabaseHelper(context!!)
        viewModel.beacon("hris","profile-skills-view")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        myView = inflater.inflate(R.layout.fragment_skills, container, false)
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, for example without newInstance.
        employeeId = requireArguments().getInt("employeeid")
        isProfileNotSet = requireArguments().getBoolean("isProfileNotSet", false)
        // The list is created once in onCreate, but onCreateView can run again when the view is
        // recreated. Clearing first keeps the rows from doubling.
        arrayListSkills.clear()
        arrayListSkills.addAll(
            requireArguments().getSerializable("data") as ArrayList<SkillsModel>
        )
        // Unlike the skills list, the privacy list is replaced by the argument object rather than
        // copied into the existing one.
        arrayListEmpPrivacy = requireArguments().getSerializable("empprivacy") as ArrayList<EmployeeProfilePrivacyModel>
        // Permission rows for 111 are read from the local database. Only the first row's actionid
        // is checked later.
        arrayListPermission = dbHelper.getAccessPermissions(111)
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        skillsRecyclerView = view.findViewById(R.id.experiencesRecyclerView)
        skillsContainer = view.findViewById(R.id.experienceConstraintLayout)
        fabNewSkills = view.findViewById(R.id.fabExperiences)
        linearLayoutSkillInfo = view.findViewById(R.id.linearLayoutExperienceInfo)
        linearLayoutErrorMessage = view.findViewById(R.id.linearLayoutErrorMessage)
        linearLayoutPrivacyMessage = view.findViewById(R.id.linearLayoutPrivacyMessage)
        linearLayoutSkeleton = view.findViewById(R.id.linearLayoutSkeleton)
        swipeToRefreshSkills = view.findViewById(R.id.swipeToRefreshExperiences)
        shimmer_view_container = view.findViewById(R.id.shimmerViewContainer)
        textViewErrorMessage = view.findViewById(R.id.textViewErrorMessage)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        skillsRecyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.item_decorator)
        dividerItemDecoration.setDrawable(drawable!!)
        skillsRecyclerView.addItemDecoration(dividerItemDecoration)
        skillsAdapter = EmployeeListAdapter(context!!, arrayListSkills)
        skillsRecyclerView.adapter = skillsAdapter
        setListeners()
        // The first visible state comes from the argument data alone, and no load is started here.
        if (arrayListSkills.size > 0) {
            hideEmptyState()

        } else {
            showEmptyState()
        }
        // Example: employeeId 42 gives status "1" and jsonObject {"employeeid":42}, and the
        // privacy layout is shown if the menu 110 lookup returns true. With employeeId -1, a first
        // permission row with actionid 2 gives "1", while actionid 3 or no rows gives "0". For -1,
        // jsonObject stays empty.
        if (employeeId != -1) {
            status = "1"
            jsonObject.addProperty("employeeid", employeeId)
            // This only sets the text. The error layout stays hidden until onDeleteDone makes it
            // visible.
            showNoData()
            if (isPrivacyAllowed(110)) {
                showPrivacyState()
            }
        } else {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) {
                    status = "1"
                } else {
                    status = "0"
                }
            } else {
                status = "0"
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled editor still triggers a reload.
        if (requestCode == this.requestCode) {
            presenter.loadSkills(jsonObject, status)
        }

    }

    fun setListeners() {
        fabNewSkills.setOnClickListener { view: View? ->
            val experienceIntent = Intent(context, SkillsEditActivity::class.java)
            // "isNew" true tells the editor that no existing record is attached.
            experienceIntent.putExtra("isNew", true)
            experienceIntent.putExtra("isProfileNotSet", isProfileNotSet)
            startActivityForResult(experienceIntent, requestCode)
            requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
        }
        skillsAdapter.setOnItemClickListener(object : EmployeeListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, id: Int) {
                // id 1 opens the skill for editing, anything else asks to delete it
                if (id == 1) {

                    val skillsIntent =
                        Intent(context, SkillsEditActivity::class.java)
                    skillsIntent.putExtra("isNew", false)
                    skillsIntent.putExtra("isProfileNotSet", isProfileNotSet)
                    // The tapped row is passed as a Parcelable extra so the editor receives the
                    // record at that position.
                    skillsIntent.putExtra("employeeactiondata", arrayListSkills[position] as Parcelable)
                    startActivityForResult(skillsIntent, requestCode)
                    requireActivity().overridePendingTransition(
                        R.anim.slide_up,
                        R.anim.slide_down
                    )
                } else {
                    showDeleteDialog(position)
                }
            }
        })
        // Only -1 mode reloads. Otherwise the spinner is stopped at once so it does not keep
        // spinning with no request behind it.
        swipeToRefreshSkills.setOnRefreshListener {
            if (employeeId == -1) {
                presenter.loadSkills(jsonObject, status)
            }else{
                swipeToRefreshSkills.isRefreshing = false
            }
        }
    }

    fun showNoData() {
        textViewErrorMessage.text = "No Data"
    }

    // Returns the privacy flag of the given menu, or true when the menu is not listed
    fun isPrivacyAllowed(menuId: Int): Boolean {
        // Example: a row with privacymenuid "110" matches menuId 110 and its isprivacy is
        // returned. A null id throws at !!, and a non-numeric id throws NumberFormatException from
        // toInt.
        for (i in 0 until arrayListEmpPrivacy.size) {
            val empId: String = arrayListEmpPrivacy.get(i).privacymenuid!!
            if (empId.toInt() == menuId) {
                return arrayListEmpPrivacy.get(i).isprivacy
            }
        }
        return true
    }

    fun showPrivacyState() {
        // Hides every other state, including the add button, so only the privacy message remains.
        shimmer_view_container.stopShimmer()
        swipeToRefreshSkills.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutSkillInfo.visibility = View.GONE
        skillsRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        fabNewSkills.hide()
        linearLayoutPrivacyMessage.visibility = View.VISIBLE
    }

    fun setNotifySkills(notifySkills: PastExperienceView) {
        this.notifySkills = notifySkills
    }

    fun showDeleteDialog(position: Int) {
        val alertDialogBuilder = AlertDialog.Builder(context!!)
        alertDialogBuilder.setMessage("Do you want to delete?")
        // The position is fixed when the dialog opens. Confirming deletes that row by its
        // employeeSkillId, and !! throws if that id is null.
        alertDialogBuilder.setPositiveButton("Yes") { dialog, which ->
            presenter.deleteSkill(
                arrayListSkills[position].employeeSkillId!!,
                position
            )
        }
        // Empty handler: "No" just dismisses the dialog.
        alertDialogBuilder.setNegativeButton("No") { dialog, which ->
        }
        val alertDialog = alertDialogBuilder.create()
        // The buttons are coloured in the show listener, once the dialog is showing and getButton
        // returns them.
        alertDialog.setOnShowListener {
            val btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            btnPositive.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
            val btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            btnNegative.setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
        }
        alertDialog.show()
    }

    override fun showExperiences(data: ArrayList<SkillsModel>) {
        // The list is refilled in place rather than reassigned, because the adapter holds this
        // same list object from onViewCreated. Visibility is left to hideLoading.
        arrayListSkills.clear()
        arrayListSkills.addAll(data)
        skillsAdapter.notifyDataSetChanged()
        notifySkills.showPastExperiences(arrayListSkills)
    }

    override fun showError(message: String) {
        // A long snackbar in the error colour, anchored on the skills container.
        AppUtils.showSnackbar(
            skillsContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.toastErrorLight)
        )
    }

    override fun showLoading() {
        // The skeleton is shown and every other layout hidden. The add button is left as it was.
        shimmer_view_container.startShimmer()
        linearLayoutSkeleton.visibility = View.VISIBLE
        linearLayoutSkillInfo.visibility = View.GONE
        skillsRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    override fun hideLoading() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshSkills.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        // After a load finishes, the current list size decides between the list and the empty
        // state.
        if (arrayListSkills.size > 0) {
            hideEmptyState()

        } else {
            showEmptyState()
        }
    }

    override fun showDeleteResult(
        empskillid: String,
        position: Int,
        message: String
    ) {
        AppUtils.showSnackbar(
            skillsContainer,
            message,
            Snackbar.LENGTH_SHORT,
            ContextCompat.getColor(context!!, R.color.toastSuccessLight)
        )
        // The row is removed by position, not by empskillid. Example: with 3 rows, deleting
        // position 1 leaves 2, and the listener gets the shorter list. The empty state appears
        // only when the last row goes.
        arrayListSkills.removeAt(position)
        skillsAdapter.notifyDataSetChanged()
        notifySkills.showPastExperiences(arrayListSkills)
        if (arrayListSkills.size <= 0) {
            showEmptyState()
        }
    }

    override fun showEmptyState() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshSkills.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutSkillInfo.visibility = View.VISIBLE
        skillsRecyclerView.visibility = View.GONE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    override fun onDeleteDone() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshSkills.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutSkillInfo.visibility = View.GONE
        skillsRecyclerView.visibility = View.GONE
        // Shows the error layout with whatever text textViewErrorMessage holds, such as "No Data"
        // from onViewCreated, and hides the list and add button.
        linearLayoutErrorMessage.visibility = View.VISIBLE
        fabNewSkills.hide()
        linearLayoutPrivacyMessage.visibility = View.GONE
    }

    override fun hideEmptyState() {
        shimmer_view_container.stopShimmer()
        swipeToRefreshSkills.isRefreshing = false
        linearLayoutSkeleton.visibility = View.GONE
        linearLayoutSkillInfo.visibility = View.GONE
        // The list becomes the only visible content, and the add button follows the permission
        // rules.
        skillsRecyclerView.visibility = View.VISIBLE
        linearLayoutErrorMessage.visibility = View.GONE
        linearLayoutPrivacyMessage.visibility = View.GONE
        updateFabVisibility()
    }

    fun updateFabVisibility() {
        // This matches the status logic in onViewCreated: the button is hidden exactly when status
        // is "1". Example: employeeId -1 with first actionid 2 hides it, while no permission rows
        // shows it.
        if (employeeId != -1) {
            fabNewSkills.hide()
        } else {
            if (arrayListPermission.size > 0) {
                if (arrayListPermission[0].actionid == 2) {
                    fabNewSkills.hide()
                } else {
                    fabNewSkills.show()
                }
            } else {
                fabNewSkills.show()
            }
        }
    }


}
