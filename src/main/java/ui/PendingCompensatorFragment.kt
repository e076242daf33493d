/*
 * Shows pending expense-compensation requests in a searchable list that can be pulled to refresh.
 * The list starts from the serialized ArrayList passed through newInstance. It is refilled in
 * place whenever the presenter calls showPendingRequests or the host activity's pending listener
 * fires. Each refill goes to the adapter, and then updateVisibility switches between the list and
 * the no-data panel. Pull-to-refresh and an OK return from CompensateRequestActivity both ask the
 * presenter to reload with "1". The host must be an ExpenseCompensatorActivity, and onCreate must
 * run before onCreateView because the backing list is created there.
 */
package ui

import com.google.android.material.snackbar.Snackbar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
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

import com.facebook.shimmer.ShimmerFrameLayout

import app.expense.adapter.ExpenseCompensatorAdapter
import app.text.AppUtils
import expense2.RequestStatusPresenter
import io.hrms.ixnodor.R
import io.hrms.ixnodor.expensemanager.compensator.pending.view.CompensateRequestActivity
import io.hrms.ixnodor.expensemanager.compensator.view.ExpenseCompensatorActivity
import model.expense.ExpenseCompensatorModel

class PendingCompensatorFragment : Fragment(),
    PendingCompensatorView {

    companion object {
        /**
         * Stores the list under the "data" key; onCreateView reads it back with the same key, so
         * the two must change together.
         */
        fun newInstance(arrayListPendingRequest: ArrayList<ExpenseCompensatorModel>): PendingCompensatorFragment {
            val fragment = PendingCompensatorFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", arrayListPendingRequest)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These lateinit views and the adapter are bound in onViewCreated; a presenter or listener
     * callback that touches them before then throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ExpenseCompensatorAdapter
    private lateinit var myView: View
    private lateinit var recyclerViewPendingList: RecyclerView
    private lateinit var linearLayoutHeader: LinearLayout
    private lateinit var pendingContainer: LinearLayout
    private lateinit var compensatorListSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var linearLayoutDisplayMessage : LinearLayout
    private lateinit var linearLayoutNoData: LinearLayout
    private lateinit var shimmerViewContainer : ShimmerFrameLayout
    private lateinit var scrollViewSkeleton : NestedScrollView
    private lateinit var presenter : RequestStatusPresenter
    private lateinit var expenseCompensatorActivity : ExpenseCompensatorActivity
    /**
     * Every update clears and refills this list rather than assigning a new one, so the reference
     * handed to the adapter stays the same object.
     */
    private lateinit var arrayListPendingRequest : ArrayList<ExpenseCompensatorModel>

    private var searchView: SearchView? = null
    /**
     * Kept from onAttach and never cleared, then force-unwrapped when building the adapter and the
     * snackbar colour.
     */
    private var context: Context? = null
    /**
     * Tag matched in onActivityResult to recognise the return from the compensate screen launched
     * by an item click.
     */
    private val requestCode = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Fails at attach time because setupListeners later needs this activity's
        // setPendingListener.
        if (context is ExpenseCompensatorActivity) {
            expenseCompensatorActivity = context
        } else {
            throw ClassCastException(context.toString() + "No Class ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets this fragment as its view, so its callbacks land in the overrides
        // below.
        presenter = RequestStatusPresenter(this)
        arrayListPendingRequest = ArrayList()
        // Without this call, onCreateOptionsMenu is not invoked and the search action never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.compensator_menu, menu)
        val item = menu.findItem(R.id.action_compensator_search)
        searchView = item.actionView as SearchView
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every text change.
                return false
            }

            // Each keystroke re-filters the adapter, and empty or cleared text is sent as an empty
            // string.
            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(newText)
                }
                return true
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result triggers a reload; a cancelled return keeps the current list.
                presenter.loadRequestStatus("1")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        myView = inflater.inflate(R.layout.fragment_pending_compensator, container, false)
        // onCreateView can run again for the same instance, for example when coming back from the
        // back stack, so clearing first stops the argument items from being appended twice.
        arrayListPendingRequest.clear()
        arrayListPendingRequest.addAll(requireArguments().getSerializable("data") as ArrayList<ExpenseCompensatorModel>)
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewPendingList = view.findViewById(R.id.recyclerView_pending_list)
        pendingContainer = view.findViewById(R.id.container_pending)
        compensatorListSwipeRefreshLayout = view.findViewById(R.id.compensator_list_swipeRefreshLayout)
        scrollViewSkeleton = view.findViewById(R.id.scrollViewSkeleton)
        shimmerViewContainer = view.findViewById(R.id.shimmerViewContainer)
        linearLayoutHeader = view.findViewById(R.id.linearLayout_header)
        linearLayoutDisplayMessage = view.findViewById(R.id.linearLayout_displayMessage)
        linearLayoutNoData = view.findViewById(R.id.linearLayout_noData)
        // The adapter is built from the stored list before the layout manager is attached;
        // updateVisibility then hides the shimmer skeleton.
        adapter = ExpenseCompensatorAdapter(context!!)
        adapter.updateItems(arrayListPendingRequest)
        recyclerViewPendingList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerViewPendingList.adapter = adapter
        updateVisibility()
        // Listeners are installed last because the item-click listener needs the adapter created
        // above.
        setupListeners()
    }

    override fun showPendingRequests(arrayListPendingRequest: ArrayList<ExpenseCompensatorModel>) {
        // Copies into the existing list instead of assigning, so the instance the adapter already
        // holds stays current.
        this.arrayListPendingRequest.clear()
        this.arrayListPendingRequest.addAll(arrayListPendingRequest)
        Log.d("arrayListPendingRequest", this.arrayListPendingRequest.toString())
        adapter.updateItems(this.arrayListPendingRequest)
        // Rebinds every row; no per-item diff is computed.
        adapter.notifyDataSetChanged()
        updateVisibility()
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(
            pendingContainer, message,
            Snackbar.LENGTH_LONG, ContextCompat.getColor(context!!, R.color.red)
        )
    }

    override fun showShimmer() {
       scrollViewSkeleton.visibility =View.VISIBLE
        shimmerViewContainer.startShimmer()
    }

    override fun hideShimmer() {
        scrollViewSkeleton.visibility =View.GONE
        shimmerViewContainer.stopShimmer()
    }

    /**
     * Both branches hide the shimmer. An empty list shows the no-data panel but does not change
     * the swipe container's visibility, so after hideList or showDisplayMessage the list stays
     * hidden.
     */
    fun updateVisibility() {
        if (arrayListPendingRequest.isEmpty()) {
            showNoData()
            hideShimmer()
        } else {
            showList()
            hideShimmer()
        }
    }

    fun setupListeners() {
        // Lets the host activity push a fresh pending list straight in, bypassing the presenter;
        // the handler mirrors showPendingRequests.
        expenseCompensatorActivity.setPendingListener(object : ExpenseCompensatorActivity.PendingListener{
            override fun onPending(arrayListPending: java.util.ArrayList<ExpenseCompensatorModel>) {
                arrayListPendingRequest.clear()
                arrayListPendingRequest.addAll(arrayListPending)
                adapter.updateItems(arrayListPendingRequest)
                updateVisibility()
                adapter.notifyDataSetChanged()
            }
        })

        // Pull-to-refresh asks the presenter for status "1", the same call made after an OK return
        // from the compensate screen.
        compensatorListSwipeRefreshLayout.setOnRefreshListener {
            presenter.loadRequestStatus("1")
        }

        adapter.setOnItemClickListener(object : ExpenseCompensatorAdapter.OnItemClickListener {
            override fun onItemClick(data: ExpenseCompensatorModel) {
                val intent = Intent(context, CompensateRequestActivity::class.java)
                intent.putExtra("pendingdata", data)
                // Launched for a result with requestCode, so onActivityResult can reload the list
                // when it returns OK.
                startActivityForResult(intent, requestCode)
                // The slide animation is applied to the host activity right after the launch.
                requireActivity().overridePendingTransition(
                    R.anim.slide_left_to_right,
                    R.anim.slide_right_to_left
                )
            }

        })
    }

    fun showNoData() {
        linearLayoutNoData.visibility = View.VISIBLE
        // Stops the refresh spinner so a pull-to-refresh that returns nothing does not keep
        // spinning.
        compensatorListSwipeRefreshLayout.isRefreshing = false
    }

    override fun showList() {
        // Makes the list visible again, hides the no-data panel and ends any refresh spinner.
        compensatorListSwipeRefreshLayout.visibility = View.VISIBLE
        linearLayoutNoData.visibility = View.GONE
        compensatorListSwipeRefreshLayout.isRefreshing = false
    }

    override fun hideList() {
        compensatorListSwipeRefreshLayout.visibility = View.GONE
    }

    override fun showDisplayMessage() {
        // The message panel stays visible until some other path hides it; showList only restores
        // the swipe container and the no-data panel.
        linearLayoutDisplayMessage.visibility = View.VISIBLE
        compensatorListSwipeRefreshLayout.visibility = View.GONE
        compensatorListSwipeRefreshLayout.isRefreshing = false
    }

}
