/*
 * Shows a list of mandatory holidays in a RecyclerView, with pull-to-refresh, two header toggles
 * that reorder the list by date or by holiday name, and panels for loading, errors and missing
 * holidays. The fragment only works when attached to NewHolidayListActivity, which can push
 * replacement lists through a listener. A HolidayPresenter loads the data and reports back through
 * the ScreenCallbacks methods below. The displayed list starts from the "data" argument, and each
 * showLists call replaces it along with separate date-ordered and name-ordered copies that the
 * sort clicks rebuild from; every change clears and refills the same displayed list and then calls
 * notifyDataSetChanged.
 */
package io.hrms.ixnodor.track.holidaylist.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.beacon2.BeaconViewModel
import app.callbacks.ScreenCallbacks
import com.facebook.shimmer.ShimmerFrameLayout
import holidayadapter.HolidayListAdapter
import app.holiday.model2.HolidayListModel
import holiday.presenter.HolidayPresenter
import holidaysorter.HolidaySorter
import io.hrms.ixnodor.R
import app.approval2.SessionManager
import app.text.AppUtils

/**
 * Keeps the no-argument constructor. Create instances through newInstance so that the list travels
 * in the arguments Bundle, which the system keeps when it recreates the fragment.
 */
class HolidayListFragment(
) : Fragment(), ScreenCallbacks {

    private lateinit var myView : View
    private lateinit var presenter: HolidayPresenter

    /**
     * Created lazily and scoped to this fragment. Its first use is the beacon call in onCreate.
     */
    private val holidayViewModel: BeaconViewModel by lazy { ViewModelProvider(this)[BeaconViewModel::class.java] }

    // UI components
    private lateinit var imageViewAscDate: ImageView
    private lateinit var imageViewDescDate: ImageView
    private lateinit var imageViewAscHolidayName: ImageView
    private lateinit var imageViewDescHolidayName: ImageView
    private lateinit var linearLayoutDate: LinearLayout
    private lateinit var linearLayoutHolidayName: LinearLayout
    private lateinit var linearLayoutcontent: LinearLayout
    private lateinit var linearLayoutDisplayMessage: LinearLayout
    private lateinit var linearLayoutDisplayNoPolicy: LinearLayout
    private lateinit var textViewMessage: TextView
    private lateinit var scrollViewHolidayListSkeleton: ScrollView
    private lateinit var shimmer_view_container: ShimmerFrameLayout
    private lateinit var holidayListSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mandatoryRecyclerView: RecyclerView
    private lateinit var textViewPolicyHeader: TextView
    private lateinit var textViewPolicyDetails: TextView
    private lateinit var imageViewPolicy: ImageView
    private lateinit var relativeLayoutRoot: RelativeLayout
    // End UI components

    // initialise data and activities
    private lateinit var arraylistOfHoliday: ArrayList<HolidayListModel>
    /**
     * Filled only by showLists. Each click on the name header builds a new HolidaySorter from this
     * list.
     */
    private lateinit var listModelName: ArrayList<HolidayListModel>
    /**
     * Filled by showLists. Each date click reverses this list in place, so its stored order
     * alternates from one click to the next.
     */
    private lateinit var listModelDate: ArrayList<HolidayListModel>
    private lateinit var adapter: HolidayListAdapter
    /**
     * This field shadows Fragment.getContext(). It is set in onAttach, which runs before onCreate,
     * so the context!! calls made after attachment find it non-null.
     */
    private var context: Context? = null
    /**
     * Set in onAttach. setupListeners registers the mandatory-list listener on this activity.
     */
    private lateinit var newHolidayListActivity: NewHolidayListActivity
    private lateinit var doLogout: SessionManager
    /**
     * The date header's tag as the layout defines it, kept so that showLists can put the date
     * toggle back to its starting state.
     */
    private var initialDateTag: Any? = null
    // end initialisation

    companion object {
        /**
         * Stores the list in the Bundle under "data", the same key that onCreateView reads back
         * with getSerializable.
         */
        fun newInstance(arrayList: ArrayList<HolidayListModel>): HolidayListFragment {
            val fragment = HolidayListFragment()
            val args = Bundle()
            args.putSerializable("data", arrayList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Any host other than NewHolidayListActivity fails at attach time rather than later, when
        // setupListeners needs the activity.
        if (context is NewHolidayListActivity) {
            newHolidayListActivity = context
        } else {
            throw ClassCastException("${context}No Class ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = HolidayPresenter(this)
        doLogout = SessionManager(context!!)
        arraylistOfHoliday = ArrayList()
        listModelName = ArrayList()
        listModelDate = ArrayList()
        // Runs once per fragment creation with these fixed labels, not once per view.
        holidayViewModel.beacon("track", "mandatory-holiday")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        myView = inflater.inflate(R.layout.fragment_new_holiday_list_mandatory, container, false)
        val arguments: Bundle = requireArguments()
        // The list is cleared first because onCreateView runs again whenever the view is recreated
        // while this fragment instance and its list live on. Without the clear, the argument data
        // would be appended a second time.
        arraylistOfHoliday.clear()
        arraylistOfHoliday.addAll(arguments.getSerializable("data") as ArrayList<HolidayListModel>)
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mandatoryRecyclerView = view.findViewById(R.id.RecyclerViewMandatoryHoliday)
        relativeLayoutRoot = view.findViewById(R.id.relativeLayoutRoot)
        linearLayoutDate = view.findViewById(R.id.linearLayoutDate)
        // Read right after inflation, before any click has changed the tag.
        initialDateTag = linearLayoutDate.tag
        linearLayoutHolidayName = view.findViewById(R.id.linearLayoutHolidayName)
        linearLayoutcontent = view.findViewById(R.id.linearLayoutcontent)
        linearLayoutDisplayMessage = view.findViewById(R.id.linearLayoutDisplayMessage)
        imageViewAscDate = view.findViewById(R.id.imageViewAscDate)
        imageViewDescDate = view.findViewById(R.id.imageViewDescDate)
        imageViewAscHolidayName = view.findViewById(R.id.imageViewAscHolidayName)
        imageViewDescHolidayName = view.findViewById(R.id.imageViewDescHolidayName)
        scrollViewHolidayListSkeleton = view.findViewById(R.id.scrollViewHolidayListSkeleton)
        shimmer_view_container = view.findViewById(R.id.shimmerViewContainer)
        holidayListSwipeRefreshLayout = view.findViewById(R.id.holidayListSwipeRefreshLayout)
        linearLayoutDisplayNoPolicy = view.findViewById(R.id.linearLayoutDisplayNoPolicy)
        imageViewPolicy = view.findViewById(R.id.imageViewPolicy)
        textViewPolicyHeader = view.findViewById(R.id.textViewPolicyHeader)
        textViewPolicyDetails = view.findViewById(R.id.textViewPolicyDetails)
        textViewMessage = view.findViewById(R.id.textViewMessage)

        // Set up RecyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mandatoryRecyclerView.layoutManager = layoutManager

        // add dividing line in list
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.divider_drawable)
        // Fails immediately if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(drawable!!)
        mandatoryRecyclerView.addItemDecoration(dividerItemDecoration)

        // Set up adapter
        adapter = HolidayListAdapter(context!!, arraylistOfHoliday)
        mandatoryRecyclerView.adapter = adapter

        setupListeners()
        // The first load uses the same "1" argument that a swipe refresh passes in onSwipeRefresh.
        presenter.loadHolidays("1")
    }

    fun setupListeners() {
        // This replaces only the displayed list. listModelDate and listModelName keep the data
        // from the last showLists, so a later sort click rebuilds the list from that data
        // instead.
        newHolidayListActivity.setMandatoryListener(object : NewHolidayListActivity.MandatoryHolidayListener {
            override fun updateList(arrayListMandatory: ArrayList<HolidayListModel>) {
                arraylistOfHoliday.clear()
                arraylistOfHoliday.addAll(arrayListMandatory)
                adapter.notifyDataSetChanged()
            }
        })

        holidayListSwipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }

        linearLayoutDate.setOnClickListener {
            onDateSortClicked(it)
        }

        linearLayoutHolidayName.setOnClickListener {
            onHolidayNameSortClicked(it)
        }
    }

    private fun onSwipeRefresh() {
        presenter.loadHolidays("1")
    }

    private fun onDateSortClicked(view: View) {
        resetSortIcons()
        // The displayed list is emptied before either branch refills it from listModelDate, so
        // data pushed through updateList is dropped here.
        arraylistOfHoliday.clear()

        // The tag alternates between "1" and "2", and both branches reverse listModelDate.
        // Example: with [A, B, C] and a starting tag other than "1", the first click sets the tag
        // to "1" and shows [C, B, A]; the next click sets it to "2" and shows [A, B, C].
        if (linearLayoutDate.tag.equals("1")) {
            linearLayoutDate.tag = "2"
            imageViewAscDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_sort_new_volor))
            imageViewDescDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_arrow_descending))
            // The reversal happens in both branches, so the direction shown depends on the list's
            // current stored order, not only on the tag.
            listModelDate.reverse()
            arraylistOfHoliday.addAll(listModelDate)
        } else {
            linearLayoutDate.tag = "1"
            imageViewAscDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_ascending))
            imageViewDescDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_descending))
            listModelDate.reverse()
            arraylistOfHoliday.addAll(listModelDate)
        }

        adapter.notifyDataSetChanged()
    }

    private fun onHolidayNameSortClicked(view: View) {
        resetSortIcons()
        // A new sorter is built on each click from listModelName, the list last filled by
        // showLists.
        var sorter = HolidaySorter(listModelName)
        arraylistOfHoliday.clear()

        // The comparison uses ===, reference equality. A tag of "1" produces an ascending list and
        // changes the tag to "2"; any other tag produces a descending list and changes it to "1".
        // The first click therefore depends on the tag the layout supplies.
        if (linearLayoutHolidayName.tag === "1") {
            arraylistOfHoliday.addAll(sorter.sortAscending())
            linearLayoutHolidayName.tag = "2"
            imageViewAscHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_ascending))
            imageViewDescHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_descending))
        } else {
            arraylistOfHoliday.addAll(sorter.sortDescending())
            linearLayoutHolidayName.tag = "1"
            imageViewAscHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_sort_new_volor))
            imageViewDescHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_arrow_descending))
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * All three lists are replaced together. The date and name sorts read only listModelDate and
     * listModelName, never the displayed list. The date sort tag and the sort icons return to
     * their starting state.
     */
    override fun showLists(holidayList: ArrayList<HolidayListModel>, holidayeModelDate: List<HolidayListModel>, holidayModelName: ArrayList<HolidayListModel>) {
        // All three lists are emptied before any is refilled, so a shorter new result leaves no
        // rows from the old one.
        arraylistOfHoliday.clear()
        listModelDate.clear()
        listModelName.clear()

        arraylistOfHoliday.addAll(holidayList)
        listModelDate.addAll(holidayeModelDate)
        listModelName.addAll(holidayModelName)

        // Only the date tag is restored here. The name header tag keeps its last value, so the
        // next name click continues its alternation.
        linearLayoutDate.tag = initialDateTag
        resetSortIcons()

        adapter.notifyDataSetChanged()
    }

    override fun showMessage(message: String, errorNumber: String) {
        AppUtils.showToast(context!!, message, Toast.LENGTH_LONG)
        // Only errorNumber "15" also ends the session through SessionManager. Every message is
        // shown as a long toast first.
        if (errorNumber.equals("15")) {
            doLogout.logoutAndRedirect()
        }
    }

    override fun onRefresh() {
        linearLayoutcontent.visibility = View.VISIBLE
        // Both onRefresh and onBackPressed stop the refresh spinner, so a swipe never leaves it
        // running whichever result arrives.
        holidayListSwipeRefreshLayout.isRefreshing = false
    }

    override fun onBackPressed() {
        // Hides the whole content area, which onRefresh makes visible again.
        linearLayoutcontent.visibility = View.GONE
        holidayListSwipeRefreshLayout.isRefreshing = false
    }

    override fun onError(message: String) {
        // The message panel stays visible until onEmpty hides it.
        linearLayoutDisplayMessage.visibility = View.VISIBLE
        textViewMessage.text = message
    }

    override fun onEmpty() {
        // Hides only the message panel. The no-policy panel shown by clearSelection is not touched
        // here.
        linearLayoutDisplayMessage.visibility = View.GONE
    }

    override fun clearSelection() {
        // Nothing in this class sets this panel back to GONE, so once shown it stays visible for
        // the life of the view.
        linearLayoutDisplayNoPolicy.visibility = View.VISIBLE
        imageViewPolicy.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_policy))
        textViewPolicyHeader.text = "There are no holidays assigned"
        textViewPolicyDetails.text = "Kindly wait till your holidays are assigned to view them."
    }

    override fun showProgress() {
        scrollViewHolidayListSkeleton.visibility = View.VISIBLE
        // Pairs with hideProgress, which hides the skeleton and stops the shimmer.
        shimmer_view_container.startShimmer()
    }

    override fun hideProgress() {
        scrollViewHolidayListSkeleton.visibility = View.GONE
        shimmer_view_container.stopShimmer()
        // hideProgress also stops the spinner, covering loads where neither content callback runs.
        holidayListSwipeRefreshLayout.isRefreshing = false
    }

            // reset icons for sort functionality in holiday list
    fun resetSortIcons() {
        // Called before each sort click and from showLists. A sort click then overrides only the
        // icons for its own header, so the other header always shows the default pair.
        imageViewAscHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_ascending))
        imageViewDescHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_descending))
        imageViewAscDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_ascending))
        imageViewDescDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_descending))
    }
}
