/*
 * Shows the items of a shared checklist in a RecyclerView, switching between active and completed
 * items by spinner position. A CheckList arrives either through onChecklistLoaded, after
 * refreshData asks the presenter to reload, or pushed by the host CheckListActivity through its
 * ShareCheckListNotifier. Each path stores it in checkListData, clears and refills itemList,
 * switches between the empty-state layout and the list, and then notifies the adapter. The
 * lifecycle order matters: onAttach takes the host, onCreate creates itemList and the presenter,
 * and onViewCreated binds the views, builds the adapter over itemList and only then registers the
 * listeners. Tapping an item opens CheckListActivitiesActivity in share mode.
 */
package app.checklist.view

import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import app.ui.adapters.ProjectAdapter
import app.checklist.CheckList
import app.checklist.ChecklistData
import app.text.AppUtils
import checklist.DataChecklistPresenter
import checklist2.MyChecklistView
import io.hrms.ixnodor.CustomSpinner
import io.hrms.ixnodor.R
import io.hrms.ixnodor.checklist.view.CheckListActivitiesActivity
import io.hrms.ixnodor.checklist.view.CheckListActivity
import java.util.ArrayList

/**
 * A simple [Fragment] subclass.
 * Use the [ShareCheckListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ShareCheckListFragment    // Required empty public constructor
    : Fragment(), MyChecklistView {
    // Root view inflated in onCreateView.
    private lateinit var myView: View
    // Host activity captured in onAttach; setupListeners registers the share notifier on it.
    private lateinit var checkListActivity: CheckListActivity
    private lateinit var adapter: ProjectAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var spinner: CustomSpinner
    // Latest CheckList from a load or a push; it stays null until the first one arrives, and
    // spinner changes are ignored while it is null.
    private var checkListData: CheckList? = null
    // The adapter is built on this list in onViewCreated, and the list is never reassigned after
    // onCreate; every update clears and refills it, then calls notifyDataSetChanged.
    private lateinit var itemList: ArrayList<ChecklistData>
    private lateinit var linearLayoutNoData: LinearLayout
    private lateinit var shareChecklistContainer: LinearLayout
    private lateinit var swipeToRefresh: SwipeRefreshLayout
    private lateinit var presenter: DataChecklistPresenter
    // Context kept from onAttach for intents, the adapter and the error colour.
    private var context: Context? = null

    /**
     * Reloads the checklist through the presenter
     */
    private fun refreshData() {
        // Triggered by the swipe-to-refresh gesture; the refresh spinner keeps running until
        // onChecklistLoaded or showError turns it off.
        presenter.loadDataChecklist(true)
    }

    /**
     * Show empty state when no checklist items
     */
    fun showEmptyState() {
        // The SwipeRefreshLayout is hidden along with the list, so the empty state offers no
        // pull-to-refresh; showList restores all three views.
        linearLayoutNoData.setVisibility(View.VISIBLE)
        recyclerView.setVisibility(View.GONE)
        swipeToRefresh.setVisibility(View.GONE)
    }

    /**
     * Sets up the item click, share notifier, spinner and refresh listeners
     */
    fun setupListeners() {
        // Opens the item's activities screen with its checklist id, effective date and owner
        // details, always flagged as a shared checklist.
        adapter.setOnItemClickListener(object : ProjectAdapter.OnProjectClickListener {
            override fun onProjectClick(data: ChecklistData) {
                val intent = Intent(context, CheckListActivitiesActivity::class.java)
                intent.putExtra("empchecklistid", data.empChecklistId)
                intent.putExtra("isShareCheckList", true)
                intent.putExtra("effectivefrom", data.effectiveFrom)
                intent.putExtra("ownername", data.fullName)
                intent.putExtra("ownerProfile", data.imagePath)
                startActivity(intent)
                // Called after startActivity so the new screen fades in and this one fades out
                // instead of using the default transition.
                requireActivity().overridePendingTransition(
                    R.anim.fade_in,
                    R.anim.fade_out
                )
            }
        })

        checkListActivity.setShareCheckListNotifier(object : CheckListActivity.ShareCheckListNotifier {
            override fun updateShareCheckList(datasharechecklist: CheckList) {
                // Lists the pushed checklist's items for the selected spinner position.
                checkListData = datasharechecklist
                itemList.clear()
                // Any position other than 0 selects completed items, the same rule
                // onChecklistLoaded uses.
                if (spinner.selectedItemPosition == 0)
                    itemList.addAll(datasharechecklist.activeItems!!)
                else
                    itemList.addAll(datasharechecklist.completeItems!!)
                Log.d("asadsa1", itemList.size.toString())
                if (itemList.isEmpty())
                    showEmptyState()
                else
                    showList()

                // Runs after the visibility switch so the list is already visible when the adapter
                // redraws.
                adapter.notifyDataSetChanged()

            }
        })

        spinner.setOnItemSelectedListener(object : CustomSpinner.CustomSpinnerListener {
            override fun onItemChosen(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long,
                isUserInteraction: Boolean
            ) {
                // Only selections flagged as user interaction rebuild the list, once the checklist
                // is loaded. Position 0 shows active items and position 1 shows completed items.
                if (isUserInteraction && checkListData != null){
                    // Positions other than 0 and 1 leave the list as it is.
                    when (position) {
                        0 -> {
                            itemList.clear()
                            itemList.addAll(checkListData!!.activeItems!!)
                            if (itemList.isEmpty())
                                showEmptyState()
                            else
                                showList()

                            adapter.notifyDataSetChanged()
                            Log.d("asadsa1", itemList.size.toString())

                        }

                        1 -> {
                            itemList.clear()
                            itemList.addAll(checkListData!!.completeItems!!)
                            if (itemList.isEmpty())
                                showEmptyState()
                            else
                                showList()

                            adapter.notifyDataSetChanged()
                            Log.d("asadsa", itemList.size.toString())

                        }
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                TODO("not implemented")
            }

        })

        // The swipe gesture only triggers a presenter reload; the list itself is rebuilt later in
        // onChecklistLoaded.
        swipeToRefresh.setOnRefreshListener(
        SwipeRefreshLayout.OnRefreshListener { refreshData() })
    }

    /**
     * Show data list
     */
    fun showList() {
        linearLayoutNoData.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        swipeToRefresh.visibility = View.VISIBLE
    }

    // Throws ClassCastException unless the host is a CheckListActivity, so this fragment can only
    // live inside that activity.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is CheckListActivity) {
            checkListActivity = context
        } else {
            throw ClassCastException(context.toString() + "No Class ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are created here, before onViewCreated builds the adapter on itemList; the
        // presenter gets this fragment as its MyChecklistView.
        itemList = ArrayList()
        presenter = DataChecklistPresenter(this)
    }

    // Stops the refresh indicator, keeps the new CheckList and fills itemList for the current
    // spinner position, for example position 1 lists completeItems.
    override fun onChecklistLoaded(datachecklist: CheckList) {
        swipeToRefresh.setRefreshing(false)
        checkListData = datachecklist
        spinner.setSelection(spinner.selectedItemPosition)
        itemList.clear()
        when (spinner.selectedItemPosition) {
            0 -> itemList.addAll(datachecklist.activeItems!!)
            else -> itemList.addAll(datachecklist.completeItems!!)
        }
        if (itemList.isEmpty()) showEmptyState()
        else showList()


        adapter.notifyDataSetChanged()


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the container to the fragment manager.
        myView = inflater.inflate(R.layout.fragment_checklist_project, container, false)
        return myView
    }

    // Stops the refresh indicator and shows the message in a long red Snackbar anchored on the
    // share checklist container.
    override fun showError(message: String, errorNumber: String) {
        swipeToRefresh.setRefreshing(false)
        val appUtils = AppUtils
        val linearLayout: LinearLayout = shareChecklistContainer
        val context: Context = context!!
        appUtils.showSnackbar(linearLayout, message, Snackbar.LENGTH_LONG, ContextCompat.getColor(context, R.color.red))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are looked up first because the adapter setup and the listeners below depend on
        // all of them being initialised.
        recyclerView = view.findViewById<RecyclerView>(R.id.recycle_stars)
        spinner = view.findViewById(R.id.My_Checklists_Timeline_spinner)
        linearLayoutNoData = view.findViewById<LinearLayout>(R.id.noDataLayout)
        shareChecklistContainer = view.findViewById<LinearLayout>(R.id.container7)
        swipeToRefresh = view.findViewById(R.id.swipe_to_refresh1)

        adapter = ProjectAdapter(context!!, itemList)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        // Starts on position 0, the active items, before any listener is registered.
        spinner.selectWithoutCallback(0, false)
        // Comes last because the listeners use the adapter, the spinner and the refresh layout
        // assigned above.
        setupListeners()

    }

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle.
         */
        fun newInstance(): ShareCheckListFragment {
            val fragment = ShareCheckListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
