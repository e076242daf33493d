/*
 * Shows the user's checklists in one list, switched between active and completed items by a
 * two-position spinner. The host must be a CheckListActivity: onAttach keeps it, onCreate builds
 * the item list and the presenter, and onViewCreated binds the views, the adapter and the
 * listeners. Data arrives three ways: a presenter callback after a swipe refresh, a CheckList
 * pushed through the activity's notifier, and a spinner change that refilters the last stored
 * CheckList. Each path clears and refills checklistItems, switches between list and empty state,
 * and notifies the adapter.
 */
package checklist2

import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checklist.CheckList
import app.checklist.ChecklistData
import app.text.AppUtils
import app.ui.adapters.ProjectAdapter
import checklist.DataChecklistPresenter
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import io.hrms.ixnodor.checklist.view.CheckListActivitiesActivity
import io.hrms.ixnodor.checklist.view.CheckListActivity

class MyChecklistFragment : Fragment(), MyChecklistView {
    private lateinit var myView: View
    private lateinit var checkListActivity: CheckListActivity
    private lateinit var adapter: ProjectAdapter
    private lateinit var recyclerViewMyCheckList: RecyclerView
    private lateinit var spinnerCheckListType: CustomSpinner
    /**
     * Last CheckList received. It stays null until the first load or push, and while it is null
     * the spinner listener ignores selections.
     */
    private var checklistData: CheckList? = null
    /**
     * Created in onCreate and handed to the adapter in onViewCreated; every update clears and
     * refills this same instance instead of reassigning it.
     */
    private lateinit var checklistItems: ArrayList<ChecklistData>
    private lateinit var linearLayoutNoData: LinearLayout
    private lateinit var myChecklistContainer: LinearLayout
    private lateinit var swipeToRefreshMyChecklist: SwipeRefreshLayout
    private lateinit var presenter: DataChecklistPresenter
    private var mContext: Context? = null

    companion object Factory {
        fun newInstance(): MyChecklistFragment {
            val fragment = MyChecklistFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Only a CheckListActivity host is accepted, because setupListeners registers a notifier
        // on it; any other context throws ClassCastException during attach.
        when (context) {
            is CheckListActivity -> checkListActivity = context
            else -> throw ClassCastException("$context" + "No Class ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checklistItems = ArrayList()
        presenter = DataChecklistPresenter(this)
    }

    /**
     * Spinner position 0 selects active items and any other position completed items; a null
     * activeItems or completeItems throws through !!. This touches views, so it must run after
     * onViewCreated.
     */
    override fun onChecklistLoaded(checklist: CheckList) {
        swipeToRefreshMyChecklist.isRefreshing = false
        checklistData = checklist  // keep for filtering
        spinnerCheckListType.setSelection(spinnerCheckListType.selectedItemPosition)

        checklistItems.clear()
        if (spinnerCheckListType.selectedItemPosition == 0)
            checklistItems.addAll(checklist.activeItems!!)
        else
            checklistItems.addAll(checklist.completeItems!!)

        // Example: a CheckList with 3 active and 0 completed items shows the list at position 0
        // and the no-data layout at position 1.
        if (checklistItems.isEmpty()) showNoData() else showList()
        adapter.notifyDataSetChanged()    // refresh data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myView = inflater.inflate(R.layout.my_checklist_fragment, container, false)
        return myView
    }

    /**
     * Stops the refresh indicator and shows the message in a long Snackbar tinted with the
     * checklist color; mContext!! requires the fragment to be attached.
     */
    override fun showError(message: String, errorNumber: String) {
        swipeToRefreshMyChecklist.isRefreshing = false
        AppUtils.showSnackbar(
            myChecklistContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(mContext!!, R.color.checklist_primary_color)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewMyCheckList = view.findViewById(R.id.recyclerViewMyCheckList)
        spinnerCheckListType = view.findViewById(R.id.spinnerCheckListType)
        linearLayoutNoData = view.findViewById(R.id.linearLayoutNoData)
        myChecklistContainer = view.findViewById(R.id.myChecklistContainer)
        swipeToRefreshMyChecklist = view.findViewById(R.id.swipeToRefreshMyChecklist)

        // The adapter is built after onCreate has created checklistItems, so it is given the list
        // that later updates refill.
        adapter = ProjectAdapter(mContext!!, checklistItems)
        val linearLayoutManager = LinearLayoutManager(mContext)

        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerViewMyCheckList.layoutManager = linearLayoutManager
        recyclerViewMyCheckList.adapter = adapter

        // Starts on the active tab without firing the listener, and the listeners are attached
        // only afterwards.
        spinnerCheckListType.selectWithoutCallback(0, false)
        setupListeners()
    }

    /**
     * Hides the swipe layout as well as the list, so pull-to-refresh cannot be used until showList
     * runs again.
     */
    fun showNoData() {
        linearLayoutNoData.visibility = View.VISIBLE
        recyclerViewMyCheckList.visibility = View.GONE
        swipeToRefreshMyChecklist.visibility = View.GONE
    }

    fun showList() {
        linearLayoutNoData.visibility = View.GONE
        recyclerViewMyCheckList.visibility = View.VISIBLE
        swipeToRefreshMyChecklist.visibility = View.VISIBLE
    }

    /**
     * Called once from onViewCreated, after the adapter and all views exist.
     */
    fun setupListeners() {
        adapter.setOnItemClickListener(object : ProjectAdapter.OnProjectClickListener {
            override fun onProjectClick(data: ChecklistData) {
                // Opens the activities screen with the clicked item's checklist id, effective
                // date, owner name and image path, and with isShareCheckList set to false.
                val intent = Intent(mContext, CheckListActivitiesActivity::class.java)
                intent.putExtra("empchecklistid", data.empChecklistId)
                intent.putExtra("isShareCheckList", false)
                intent.putExtra("effectivefrom", data.effectiveFrom)
                intent.putExtra("ownername", data.fullName)
                intent.putExtra("ownerProfile", data.imagePath)
                startActivity(intent)
                // The transition is overridden right after startActivity, so the new screen slides
                // in from the bottom.
                requireActivity().overridePendingTransition(
                    R.anim.act_bottom_slide_in,
                    R.anim.act_top_slide_out
                )
            }
        })
        spinnerCheckListType.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
                userSelected: Boolean
            ) {
                // Acts only on selections the user makes, and only after some CheckList has been
                // stored; positions other than 0 and 1 leave the list unchanged.
                if (userSelected && checklistData != null) {
                    if (position == 0) {
                        checklistItems.clear()
                        checklistItems.addAll(checklistData!!.activeItems!!)
                        if (checklistItems.isEmpty()) showNoData() else showList()
                        adapter.notifyDataSetChanged()
                    } else if (position == 1) {
                        checklistItems.clear()
                        checklistItems.addAll(checklistData!!.completeItems!!)
                        if (checklistItems.isEmpty()) showNoData() else showList()
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                TODO("not implemented")
            }
        })
        // Stores the pushed checklist for later filtering and lists its items for the selected tab.
        checkListActivity.setMyCheckListNotifier(object : CheckListActivity.MyCheckListNotifier {
            override fun updateMyCheckList(datamychecklist: CheckList) {
                checklistData = datamychecklist
                checklistItems.clear()
                // Same tab rule as onChecklistLoaded: position 0 gives active items, any other
                // position gives completed items.
                if (spinnerCheckListType.selectedItemPosition == 0)
                    checklistItems.addAll(datamychecklist.activeItems!!)
                else
                    checklistItems.addAll(datamychecklist.completeItems!!)
                if (checklistItems.isEmpty()) showNoData() else showList()
                adapter.notifyDataSetChanged()
            }
        })

        // A pull asks the presenter to reload. The onChecklistLoaded and showError callbacks both
        // clear the refreshing state.
        swipeToRefreshMyChecklist.setOnRefreshListener { presenter.loadDataChecklist(false) }
    }
}
