/*
 * Shows a searchable, pull-to-refresh list of expense compensator entries inside
 * ExpenseCompensatorActivity. The first list comes from the "data" argument set by newInstance.
 * onCreateView copies it into arrayListCompensatedRequest, and onViewCreated hands it to the
 * adapter. Later lists arrive from the host activity's CompensatedListener or from
 * showCompensatedRequests; both replace the backing list, refresh the adapter and re-run
 * updateContentVisibility. Views are bound in onViewCreated, so the visibility methods and
 * listeners may run only after it.
 */
package compensator.ui

import com.google.android.material.snackbar.Snackbar
import io.hrms.ixnodor.R
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.expense.adapter.ExpenseCompensatorAdapter
import app.text.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import io.hrms.ixnodor.expensemanager.compensator.view.ExpenseCompensatorActivity
import model.expense.ExpenseCompensatorModel
import requeststatus.RequestStatusPresenter

class CompensatorListFragment : Fragment(), CompensatorView {

    private lateinit var myView: View

    private lateinit var adapter: ExpenseCompensatorAdapter

    /**
     * Cleared and refilled in place on every update, so it is never swapped for another list
     * object.
     */
    private lateinit var arrayListCompensatedRequest: java.util.ArrayList<ExpenseCompensatorModel>

    private lateinit var expenseCompensatorActivity: ExpenseCompensatorActivity

    /**
     * Set in onAttach and read with !! by showMessage and onViewCreated, so those need the
     * fragment to be attached.
     */
    private var context: Context? = null

    private lateinit var presenter: RequestStatusPresenter

    private lateinit var recyclerViewCompensatedList: RecyclerView

    private lateinit var compensatedContainer: LinearLayout

    private lateinit var compensatorListSwipeRefreshLayout: SwipeRefreshLayout

    private lateinit var scrollViewSkeleton: NestedScrollView

    private lateinit var shimmer_view_container: ShimmerFrameLayout

    private lateinit var linearLayoutSummary: LinearLayout

    private lateinit var linearLayoutDisplayMessage: LinearLayout

    private lateinit var linearLayoutNoData: LinearLayout

    /**
     * Null until onCreateOptionsMenu builds the menu.
     */
    private var searchView: SearchView? = null

    /**
     * An empty list shows the no-data panel and any other list shows the list. The skeleton is
     * hidden in both branches, so every finished load ends the shimmer.
     */
    fun updateContentVisibility() {
        when {
            arrayListCompensatedRequest.isEmpty() -> {
                showNoData()
                hideSkeleton()
            }
            else -> {
                showList()
                hideSkeleton()
            }
        }
    }

    fun registerListeners() {
        expenseCompensatorActivity.setCompensatedListener(object :
                ExpenseCompensatorActivity.CompensatedListener {
            override fun onCompensated(arrayListCompensated: java.util.ArrayList<ExpenseCompensatorModel>) {
                // The incoming list is copied in place rather than assigned, and an empty incoming
                // list leads to showNoData through updateContentVisibility.
                arrayListCompensatedRequest.clear()
                arrayListCompensatedRequest.addAll(arrayListCompensated)
                adapter.updateItems(arrayListCompensatedRequest)
                updateContentVisibility()
                adapter.notifyDataSetChanged()
            }
        })
        // A pull-to-refresh reloads through the presenter. The spinner stops when showList or
        // showNoData runs.
        compensatorListSwipeRefreshLayout.setOnRefreshListener { refreshPresenter() }
    }

    private fun refreshPresenter() {
        // Every pull-to-refresh passes the same fixed argument.
        presenter.loadRequestStatus("2")
    }

    /**
     * Only reveals the no-data panel and stops the spinner; the swipe layout's visibility is left
     * as it was.
     */
    fun showNoData() {
        linearLayoutNoData.visibility = View.VISIBLE
        compensatorListSwipeRefreshLayout.isRefreshing = false
    }

    companion object {

        /**
         * Stores the list under "data", the key onCreateView reads back. A fragment created
         * without newInstance has no arguments, and requireArguments in onCreateView then throws.
         */
        fun newInstance(arrayList: ArrayList<ExpenseCompensatorModel>): CompensatorListFragment {
            val compensatedListFragment = CompensatorListFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", arrayList)
            compensatedListFragment.arguments = bundle
            return compensatedListFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Any other host fails at once, since registerListeners needs this activity's
        // setCompensatedListener.
        if (context !is ExpenseCompensatorActivity) {
            throw ClassCastException("$context" + "No Class ")
        }
        expenseCompensatorActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this fragment and is built before any view exists, so
        // refreshPresenter can use it as soon as the listeners are registered.
        this.presenter = RequestStatusPresenter(this)
        // Created here so that it already exists when onCreateView fills it.
        this.arrayListCompensatedRequest = ArrayList<ExpenseCompensatorModel>()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val mSearch = menu.findItem(R.id.action_search)
        menu.findItem(R.id.payrollCycleFilter).isVisible = false // Form16Activity's; nothing here handles it
        // The cast throws if the action_search item's action view is not a SearchView.
        searchView = mSearch.actionView as SearchView
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView, because filtering already
            // happens as the text changes.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Every text change goes to the adapter's filter, and cleared text is sent as "".
                // Returning true marks the change as handled.
                if (TextUtils.isEmpty(newText)) adapter.filter.filter("") else adapter.filter.filter(
                    newText
                )
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        myView = inflater.inflate(R.layout.fragment_compensated_list, container, false)
        // Clearing first means each newly built view starts again from the "data" argument instead
        // of adding to older items.
        this.arrayListCompensatedRequest.clear()
        this.arrayListCompensatedRequest.addAll(
            requireArguments().getSerializable("data") as ArrayList<ExpenseCompensatorModel>
        )
        return myView
    }

    /**
     * Shows a long red snackbar on compensatedContainer. It needs onViewCreated to have run and
     * the fragment to be attached.
     */
    override fun showMessage(message: String) =
        AppUtils.showSnackbar(
            compensatedContainer,
            message,
            Snackbar.LENGTH_LONG,
            ContextCompat.getColor(context!!, R.color.color_red)
        )

    override fun showSkeleton() {
        scrollViewSkeleton.visibility = View.VISIBLE
        shimmer_view_container.startShimmer()
    }

    override fun hideSkeleton() {
        scrollViewSkeleton.visibility = View.GONE
        shimmer_view_container.stopShimmer()
    }

    /**
     * Repeats the activity listener's steps, but here the adapter is notified before visibility is
     * updated.
     */
    override fun showCompensatedRequests(arrayList: ArrayList<ExpenseCompensatorModel>) {
        arrayListCompensatedRequest.clear()
        arrayListCompensatedRequest.addAll(arrayList)
        adapter.updateItems(arrayListCompensatedRequest)
        adapter.notifyDataSetChanged()
        updateContentVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.recyclerViewCompensatedList = view.findViewById(R.id.recyclerViewCompensatedList)
        this.compensatedContainer = view.findViewById(R.id.compensatedContainer)
        this.compensatorListSwipeRefreshLayout =
            view.findViewById(R.id.compensatorListSwipeRefreshLayout)
        this.scrollViewSkeleton = view.findViewById(R.id.scrollViewSkeleton)
        this.shimmer_view_container = view.findViewById(R.id.shimmerViewContainer)
        this.linearLayoutSummary = view.findViewById(R.id.linearLayoutSummary)
        this.linearLayoutDisplayMessage = view.findViewById(R.id.linearLayoutDisplayMessage)
        this.linearLayoutNoData = view.findViewById(R.id.linearLayoutNoData)
        // The adapter is created only here, so anything that touches it must run after
        // onViewCreated.
        this.adapter = ExpenseCompensatorAdapter(context!!)
        this.adapter.updateItems(arrayListCompensatedRequest)
        this.recyclerViewCompensatedList.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        this.recyclerViewCompensatedList.adapter = adapter
        // Runs after every view is bound because it reaches into the lateinit views.
        // registerListeners comes last because its listener uses the adapter.
        updateContentVisibility()
        registerListeners()
    }

    /**
     * Used for a non-empty list. It does not touch linearLayoutDisplayMessage, which only
     * showEmptyMessage changes.
     */
    override fun showList() {
        compensatorListSwipeRefreshLayout.visibility = View.VISIBLE
        linearLayoutNoData.visibility = View.GONE
        compensatorListSwipeRefreshLayout.isRefreshing = false
    }


    override fun hideList() {
        compensatorListSwipeRefreshLayout.visibility = View.GONE
    }

    /**
     * Hides the whole swipe layout, so pull-to-refresh is unavailable until showList makes it
     * visible again.
     */
    override fun showEmptyMessage() {
        linearLayoutDisplayMessage.visibility = View.VISIBLE
        compensatorListSwipeRefreshLayout.visibility = View.GONE
    }
}
