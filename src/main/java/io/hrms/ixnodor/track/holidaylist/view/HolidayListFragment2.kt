/*
 * Shows a list of holidays in a fragment: it sorts the list by date or by name when a column
 * header is tapped, reloads it through the presenter, and opens a separate screen to change
 * optional holidays. Lifecycle order matters. onAttach stores the host activity, onCreate builds
 * the presenter and the three lists, onCreateView fills the shown list from the arguments, and
 * onViewCreated binds the views and the adapter before it wires the listeners and starts a load.
 * The presenter calls back through the ScreenCallbacks methods. showLists refills all three lists,
 * and every change edits the one list the adapter holds in place.
 */
package io.hrms.ixnodor.track.holidaylist.view

import holidayadapter.HolidayListAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.changeoptionalholiday.view.ChangeOptionalHolidayActivity
import app.holiday.model2.HolidayListModel
import holiday.presenter.HolidayPresenter
import app.approval2.SessionManager
import holidaysorter.HolidaySorter
import app.text.AppUtils

class HolidayListFragment2 : Fragment(), ScreenCallbacks {
    /**
     * Sent with the change-optional request and checked in onActivityResult, so only results from
     * that screen trigger a reload.
     */
    private var changeOptionalRequestCode: Int = 2;
    /**
     * Set in onAttach and hides the Fragment's own context; every context!! below fails if it runs
     * before attach or after detach.
     */
    private var context: Context? = null
    private lateinit var myView: View
    private lateinit var adapter: HolidayListAdapter
    private lateinit var newHolidayListActivity: NewHolidayListActivity
    private lateinit var relativeLayoutContainer: RelativeLayout
    private lateinit var linearLayoutDate: LinearLayout
    private lateinit var linearLayoutHolidayName: LinearLayout
    private lateinit var linearLayoutcontent: LinearLayout
    private lateinit var linearLayoutDisplayMessage: LinearLayout
    private lateinit var imageViewAscDate: ImageView
    private lateinit var imageViewDescDate: ImageView
    private lateinit var imageViewAscHolidayName: ImageView
    private lateinit var imageViewDescHolidayName: ImageView
    private lateinit var scrollViewHolidayListSkeleton: ScrollView
    private lateinit var shimmer_view_container: ShimmerFrameLayout
    private lateinit var holidayListSwipeRefreshLayout: SwipeRefreshLayout
    private lateinit var optionalRecyclerView: RecyclerView

    private lateinit var fabChangeOptional: FloatingActionButton
    /**
     * The list instance passed to the adapter; it is always cleared and refilled, never replaced,
     * because the adapter keeps this reference.
     */
    private lateinit var arraylistOfHoliday: ArrayList<HolidayListModel>
    /**
     * Source lists for the two sorts, filled only by showLists; the activity's optional-list
     * update leaves them unchanged, so the next sort tap rebuilds from them.
     */
    private lateinit var listModelName: ArrayList<HolidayListModel>
    private lateinit var listModelDate: ArrayList<HolidayListModel>
    private lateinit var presenter: HolidayPresenter
    private lateinit var doLogout: SessionManager
    private lateinit var linearLayoutDisplayNoPolicy: LinearLayout
    private lateinit var imageViewPolicy: ImageView
    private lateinit var textViewPolicyHeader: TextView
    private lateinit var textViewPolicyDetails: TextView
    private lateinit var textViewMessage: TextView
    /**
     * The date header's tag as read from the layout, kept so that each showLists can put the date
     * toggle back to its starting state.
     */
    private var initialDateTag: Any? = null
    /**
     * Created on first access, which is the beacon call in onCreate, so one beacon is sent for
     * each creation of the fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    companion object {
        /**
         * Passes the initial list under the "data" key; onCreateView reads it back with an
         * unchecked cast, so callers must use this factory or supply that key themselves.
         */
        fun newInstance(arrayList: ArrayList<HolidayListModel>): HolidayListFragment2 {
            val fragment = HolidayListFragment2()
            val bundle = Bundle()
            bundle.putSerializable("data", arrayList)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Needs the views and the adapter bound first, so onViewCreated calls it only after both
     * exist.
     */
    fun setupListeners() {
        fabChangeOptional.setOnClickListener {
            startActivityForResult(
                Intent(context, ChangeOptionalHolidayActivity::class.java),
                changeOptionalRequestCode
            )
            requireActivity().overridePendingTransition(R.anim.slide_down, R.anim.nothing)
        }
        // Lets the host activity replace what is shown; only the displayed list changes, not the
        // date or name sort sources.
        newHolidayListActivity.setOptionalListener(object : NewHolidayListActivity.OptionalHolidayListener {
            override fun updateList(arrayListOptional: ArrayList<HolidayListModel>) {
                arraylistOfHoliday.clear()
                arraylistOfHoliday.addAll(arrayListOptional)
                adapter.notifyDataSetChanged()
            }

        })
        holidayListSwipeRefreshLayout.setOnRefreshListener {
            presenter.loadHolidays("2")
        }
        // Toggles on the header's tag. Example: the delivered date order A, B, C with tag "1"
        // becomes C, B, A and tag "2" after one tap, then A, B, C and tag "1" after the next.
        linearLayoutDate.setOnClickListener { view ->
            //resetting all sort icons before applying the new order
            resetSortIcons()
            arraylistOfHoliday.clear()
            //toggling the order between ascending and descending
            if (linearLayoutDate.tag.equals("1")) {
                linearLayoutDate.tag = "2"
                //descending order is selected
                imageViewAscDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom1_1))
                imageViewDescDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom1_2))
                // Both branches reverse listModelDate in place, so each tap flips its stored
                // order. showLists refills it and sets the tag back to its starting value, so the
                // tag and the stored order stay in step.
                listModelDate.reverse()
                arraylistOfHoliday.addAll(listModelDate)
            } else {
                //otherwise ascending order is selected
                linearLayoutDate.tag = "1"
                imageViewAscDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom2_1))
                imageViewDescDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom2_2))
                listModelDate.reverse()
                arraylistOfHoliday.addAll(listModelDate)
            }
            adapter.notifyDataSetChanged()
        }

        // Builds a new HolidaySorter over listModelName on every tap. Tag "1" shows ascending and
        // sets "2", and any other tag shows descending and sets "1"; showLists does not reset this
        // tag, so the name toggle keeps its state across reloads.
        linearLayoutHolidayName.setOnClickListener { view ->
            resetSortIcons()
            val sorter = HolidaySorter(listModelName)
            arraylistOfHoliday.clear()
            //Now we handle the toggle action
            if (linearLayoutHolidayName.tag === "1") {
                //is toggle value is 1 then we show sort by ascending order
                arraylistOfHoliday.addAll(sorter.sortAscending())
                linearLayoutHolidayName.tag = "2"
                imageViewAscHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom2_1))
                imageViewDescHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom2_2))
            } else {
                arraylistOfHoliday.addAll(sorter.sortDescending())
                linearLayoutHolidayName.tag = "1"
                imageViewAscHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom1_1))
                imageViewDescHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom1_2))
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Reloads only when the result is OK, the request code matches, and the isSave extra is true;
     * a missing extra counts as false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == changeOptionalRequestCode) {
                val isSave = data!!.getBooleanExtra("isSave", false)
                if (isSave) {
                    presenter.loadHolidays("2");
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The fragment depends on NewHolidayListActivity for setOptionalListener, so any other
        // host is rejected at attach time.
        if (context is NewHolidayListActivity) {
            newHolidayListActivity = context
        } else {
            throw ClassCastException(context.toString() + "No Class ")
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        presenter = HolidayPresenter(this)
        // Needs the context stored by onAttach, which runs before onCreate.
        doLogout = SessionManager(context!!)
        // These lists must exist before onCreateView, which fills arraylistOfHoliday, and before
        // onViewCreated, which hands it to the adapter.
        arraylistOfHoliday = ArrayList()
        listModelName = ArrayList()
        listModelDate = ArrayList()
        viewModel.beacon("track", "optional-holiday-view")
    }

    /**
     * Puts both headers' icons back to one baseline pair; it runs before each sort and after each
     * load, so only the header just tapped shows a direction.
     */
    fun resetSortIcons() {
        imageViewAscHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom1_1))
        imageViewDescHolidayName.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom2_2))

        imageViewAscDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom2_1))
        imageViewDescDate.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.a_icbuttbottom2_2))
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        myView = inflater.inflate(R.layout.a_fragment_holiday_list_f2, group, false);
        // The arguments are read each time the view is created, so a recreated view starts from
        // the factory's list until the next load reaches showLists.
        val arrayList = requireArguments().getSerializable("data") as ArrayList<HolidayListModel>
        arraylistOfHoliday.clear()
        arraylistOfHoliday.addAll(arrayList)
        return myView
    }

    /**
     * The toast always shows; when errorNumber is exactly "15", the session is also ended through
     * logoutAndRedirect.
     */
    override fun showMessage(message: String, errorNumber: String) {
        AppUtils.showToast(context!!, message, Toast.LENGTH_LONG)
        if (errorNumber == "15") {
            doLogout.logoutAndRedirect()
        }
    }

    /**
     * Shows the skeleton scroll view and starts its shimmer.
     */
    override fun hideProgress() {
        scrollViewHolidayListSkeleton.visibility = View.VISIBLE
        shimmer_view_container.startShimmer()
    }

    /**
     * Hides the skeleton, stops its shimmer and also ends any pull-to-refresh spinner, so a
     * swipe-triggered load stops spinning here.
     */
    override fun showProgress() {
        scrollViewHolidayListSkeleton.visibility = View.GONE
        shimmer_view_container.stopShimmer()
        holidayListSwipeRefreshLayout.setRefreshing(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("AddressFragment", "onViewCreated")
        optionalRecyclerView = view.findViewById(R.id.recyclerViewOptional)
        relativeLayoutContainer = view.findViewById(R.id.RelativeLayoutContainer)
        linearLayoutDate = view.findViewById(R.id.linearLayoutDate)
        // Read right after the date header is bound, before any click can change the tag.
        initialDateTag = linearLayoutDate.tag
        linearLayoutHolidayName = view.findViewById(R.id.linearLayoutHolidayName)
        linearLayoutcontent = view.findViewById(R.id.linearLayoutContent)
        linearLayoutDisplayMessage = view.findViewById(R.id.linearLayoutDisplayMessage)
        imageViewAscDate = view.findViewById(R.id.imageViewAscDate)
        imageViewDescDate = view.findViewById(R.id.imageViewDescDate)
        imageViewAscHolidayName = view.findViewById(R.id.imageViewAscHolidayName)
        imageViewDescHolidayName = view.findViewById(R.id.imageViewDescHolidayName)
        scrollViewHolidayListSkeleton = view.findViewById(R.id.scrollViewHolidayListSkeleton)
        shimmer_view_container = view.findViewById(R.id.shimmerViewHolidayListContainer)
        holidayListSwipeRefreshLayout = view.findViewById(R.id.holidayListSwipeRefreshLayout)
        linearLayoutDisplayNoPolicy = view.findViewById(R.id.linearLayoutDisplayNoPolicy)
        imageViewPolicy = view.findViewById(R.id.imageViewPolicy)
        textViewPolicyHeader = view.findViewById(R.id.textViewMessageHeader)
        // Bound to the same view id as textViewMessage below, so the details text in
        // clearSelection and the message in onError write to one TextView.
        textViewPolicyDetails = view.findViewById(R.id.textViewMessage)
        textViewMessage = view.findViewById(R.id.textViewMessage)
        fabChangeOptional = view.findViewById(R.id.fabChangeOptional)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionalRecyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.a_divider_white_10dp)
        // The drawable is asserted non-null, so the divider resource must exist.
        dividerItemDecoration.setDrawable(drawable!!)
        optionalRecyclerView.addItemDecoration(dividerItemDecoration)
        adapter = HolidayListAdapter(context!!, arraylistOfHoliday)
        optionalRecyclerView.adapter = adapter

        setupListeners()
        // The first load runs after the listeners are set, so its callbacks find every view and
        // the adapter ready.
        presenter.loadHolidays("2")

    }

    /**
     * Replaces all three lists from one presenter result, then restores the date toggle to its
     * layout state and resets the icons. As a result, the first date tap after a reload always
     * takes the branch that matches initialDateTag.
     */
    override fun showLists(holidayList: ArrayList<HolidayListModel>, holidayeModelDate: List<HolidayListModel>, holidayModelName: ArrayList<HolidayListModel>) {
        arraylistOfHoliday.clear()
        listModelDate.clear()
        listModelName.clear()
        arraylistOfHoliday.addAll(holidayList)
        listModelDate.addAll(holidayeModelDate)
        listModelName.addAll(holidayModelName)
        // Keeps the date tag in step with the freshly filled listModelDate, whose reverse-in-place
        // toggle depends on starting from the delivered order.
        linearLayoutDate.tag = initialDateTag
        resetSortIcons()
        adapter.notifyDataSetChanged()
    }

    /**
     * Used when no holidays are assigned: it hides the change button and shows the empty-state
     * panel with a fixed image and texts.
     */
    override fun clearSelection() {
        fabChangeOptional.hide()
        linearLayoutDisplayNoPolicy.visibility = View.VISIBLE
        imageViewPolicy.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.a_ic_no_holiday))
        textViewPolicyHeader.text = "There are no holidays assigned"
        textViewPolicyDetails.text = "Kindly wait till your holidays are assigned to view them."
    }

    /**
     * Shows the content area again and stops the refresh spinner.
     */
    override fun onRefresh() {
        linearLayoutcontent.visibility = View.VISIBLE
        holidayListSwipeRefreshLayout.setRefreshing(false)
    }

    /**
     * Hides the content area and stops the refresh spinner; the list itself stays untouched.
     */
    override fun onBackPressed() {
        linearLayoutcontent.visibility = View.GONE
        holidayListSwipeRefreshLayout.setRefreshing(false)
    }

    /**
     * Hides only the message panel; the list and the change button are left as they are.
     */
    override fun onEmpty() {
        linearLayoutDisplayMessage.visibility = View.GONE
    }

    /**
     * Shows the error text in the shared message TextView and hides the change button, which stays
     * hidden until something calls show on it.
     */
    override fun onError(message: String) {
        linearLayoutDisplayMessage.visibility = View.VISIBLE
        textViewMessage.text = message
        fabChangeOptional.hide()
    }
}
