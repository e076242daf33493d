/*
 * Builds the home screen: a header filled from AppSettings and a two-column grid of feature tiles,
 * where each tile is chosen by local access-permission rows and by ItemListState. The lifecycle
 * sets things up in order. onAttach stores the context, onCreate sends a view-model beacon, and
 * onCreateView makes the database helper, both lists and the adapter. onViewCreated then binds the
 * views, attaches the adapter, fills the tiles, fills the header and wires the clicks. A tile
 * click is routed by the tile's featureid, found through arrayListFeatures at the clicked
 * position. The profile card is gated by a separate permission lookup.
 */
package io.hrms.ixnodor.dashboard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.FeatureAdapter
import app.beacon2.BeaconViewModel
import app.database.DatabaseHelper
import app.model3.FeatureModel
import app.model6.AccessPermissionModel
import app.text.AppUtils
import session.AppSettings
import session.ItemListState

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import io.hrms.ixnodor.R
import io.hrms.ixnodor.checklist.view.CheckListActivity
import io.hrms.ixnodor.expensemanager.view.ExpenseDashboardActivity
import io.hrms.ixnodor.hrdrive.view.EmployeeDriveActivity
import io.hrms.ixnodor.hris.profile.ProfileActivity
import io.hrms.ixnodor.payroll.view.PayrollDashboardActivity
import io.hrms.ixnodor.reviews.view.EmployeeReviewsDashboardActivity
import io.hrms.ixnodor.track.attendancelogs.view.AttendanceLogsActivity
import io.hrms.ixnodor.track.geofence.view.GeoFencingActivity
import io.hrms.ixnodor.track.geotracking.view.GeoTrackingActivity
import io.hrms.ixnodor.track.holidaylist.view.NewHolidayListActivity
import io.hrms.ixnodor.track.leavebalance.view.LeaveBalanceActivity
import io.hrms.ixnodor.track.markattendance.view.MarkAttendanceActivity
import io.hrms.ixnodor.track.updateattendance.view.UpdateAttendanceDashboard

class DashboardFragment : Fragment() {

    /**
     * Set in onAttach, so it is usable from that point on; the database helper, adapter, intents
     * and toasts all rely on it.
     */
    private lateinit var context: Context
    private lateinit var recyclerViewFeatures: RecyclerView
    private lateinit var textViewEmpName: TextView
    private lateinit var textViewDesignation: TextView
    private lateinit var textViewDepartment: TextView
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var layoutHeader: RelativeLayout
    private lateinit var cardViewMyProfile: CardView
    private lateinit var imageViewProfilePic: CircleImageView
    /**
     * Scratch holder for the result of the latest getAccessPermissions call; each lookup replaces
     * it, so it only ever reflects the last permission id queried.
     */
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    /**
     * Tile list handed to the adapter at construction; onItemClick indexes into this same list by
     * adapter position to find the featureid.
     */
    private lateinit var arrayListFeatures: ArrayList<FeatureModel>
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var adapterFeatures: FeatureAdapter
    /**
     * Created lazily on first access (the beacon call in onCreate) and scoped to this fragment
     * through ViewModelProvider(this).
     */
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no bundle and reads all its data from
         * AppSettings, ItemListState and the database.
         */
        fun newInstance(): DashboardFragment = DashboardFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not again when only the view is recreated.
        viewModel.beacon("hris", "apps-main")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        Log.d("ProfileFragment", "onCreateView")
        // These are built here because onViewCreated sets adapterFeatures on the grid and calls
        // loadFeatures, and a lateinit read before this point would throw. A recreated view gets
        // fresh empty lists and a new adapter.
        dbHelper = DatabaseHelper(context)
        arrayListPermission = ArrayList()
        arrayListFeatures = ArrayList()
        adapterFeatures = FeatureAdapter(context, arrayListFeatures)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("ProfileFragment", "onViewCreated")

        textViewEmpName = view.findViewById(R.id.txtViewMyEmpName)
        textViewDesignation = view.findViewById(R.id.txtViewMyDegn)
        textViewDepartment = view.findViewById(R.id.txtViewMyDepartment)
        recyclerViewFeatures = view.findViewById(R.id.recyclerViewFeatures)
        nestedScrollView = view.findViewById(R.id.scrollViewProfile)
        imageViewProfilePic = view.findViewById(R.id.imgProfilePic)
        cardViewMyProfile = view.findViewById(R.id.cardViewMyProfile)
        layoutHeader = view.findViewById(R.id.layout_header)

        // Two columns: for example, 11 tiles fill 6 rows, and the last row has a single tile.
        val gridLayoutManager = GridLayoutManager(context, 2)
        recyclerViewFeatures.layoutManager = gridLayoutManager
        recyclerViewFeatures.adapter = adapterFeatures
        // Must come after the adapter is attached, because loadFeatures ends with
        // notifyDataSetChanged on that adapter.
        loadFeatures()


        val settings = AppSettings
        // The literal text "null" counts as missing, just like an empty string. Example: authToken
        // "A" with baseUrl "null" fails this branch, matches the next one and shows "A". If
        // authToken is also missing, "-" is shown.
        if (settings.authToken.isNotEmpty() && settings.baseUrl.isNotEmpty() && settings.authToken != "null" && settings.baseUrl != "null") {
            textViewEmpName.text = "${settings.authToken} ${settings.baseUrl}"
        } else if (settings.authToken.isNotEmpty() && settings.authToken != "null") {
            textViewEmpName.text = settings.authToken
        } else {
            textViewEmpName.text = "-"
        }

        if (settings.employeeId.isNotEmpty() && settings.employeeId != "null") {
            textViewDesignation.text = settings.employeeId
        } else {
            textViewDesignation.text = "-"
        }

        if (settings.sessionKey.isNotEmpty() && settings.sessionKey != "null") {
            textViewDepartment.text = settings.sessionKey
        } else {
            textViewDepartment.text = "-"
        }

        if (settings.locale.isNotEmpty() && settings.locale != "null") {
            // The image is loaded from settings.locale. The memory policies skip both reading and
            // storing the memory cache, and NO_CACHE skips the disk cache, so each view creation
            // fetches the image again. The placeholder shows until the image arrives.
            Picasso.get().load(settings.locale).memoryPolicy(
                MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE
            ).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.user_dummy_profile_pic).into(imageViewProfilePic)
        } else {
            imageViewProfilePic.setImageResource(R.drawable.user_dummy_profile_pic)
        }

        // Must run after the findViewById calls above, since it sets a listener on
        // cardViewMyProfile.
        setupClickListeners()
    }

    /**
     * Opens the profile if the lookup for permission id 111 returns at least one row, whatever its
     * actionid. This differs from loadFeatures, which also checks actionid.
     */
    private fun openProfile(view: View?) {
        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(111)
        if (arrayListPermission.isNotEmpty()) {
            startActivity(Intent(context, ProfileActivity::class.java))
        } else AppUtils.showToast(context, "No permission", Toast.LENGTH_SHORT)
    }

    /**
     * Appends tiles in a fixed order: Mark Attendance, Update Attendance, Attendance Logs, Geo
     * Tracking, Leave, Holiday List, Expense Manager, HR Drive, Checklist, Payroll, reviews.
     * arrayListFeatures is not cleared here, so each call adds to whatever the list already holds.
     */
    fun loadFeatures() {
        arrayListPermission.clear()

        val itemListState = ItemListState
        // Only the first item is checked, and it must be both enabled and GPS-enabled. With an
        // unloaded or empty ItemListState the tile is skipped.
        if (itemListState.loaded && itemListState.items.isNotEmpty() && itemListState.items[0].isEnabled && itemListState.items[0].isGpsEnabled) {
            arrayListFeatures.add(FeatureModel(2, "Mark Attendance", R.drawable.ic_mark_attendance))
        }

        // A feature is shown when the first permission entry has action id 1 or 2
        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(212)

        arrayListPermission = dbHelper.getAccessPermissions(215)

        arrayListPermission = dbHelper.getAccessPermissions(213)
        if (arrayListPermission.isNotEmpty()) {
            // Only index 0 is examined, even when several rows come back. Any actionid other than
            // 1 or 2, such as 0 or 3, adds no tile.
            when (arrayListPermission[0].actionid) {
                1 -> {
                    arrayListFeatures.add(FeatureModel(3, "Update Attendance", R.drawable.ic_update_attendance))
                }
                2 -> {
                    arrayListFeatures.add(FeatureModel(3, "Update Attendance", R.drawable.ic_update_attendance))
                }
            }
        }


        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(211)
        if (arrayListPermission.isNotEmpty()) {
            when (arrayListPermission[0].actionid) {
                1 -> {
                    arrayListFeatures.add(FeatureModel(4, "Attendance Logs", R.drawable.ic_attendance_logs))
                }
                2 -> {
                    arrayListFeatures.add(FeatureModel(4, "Attendance Logs", R.drawable.ic_attendance_logs))
                }
            }
        }

        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(219)
        // Geo Tracking also needs a loaded, non-empty ItemListState whose first item is
        // GPS-enabled. Unlike Mark Attendance, it does not require isEnabled.
        if (arrayListPermission.isNotEmpty() && itemListState.loaded && itemListState.items.isNotEmpty() && itemListState.items[0].isGpsEnabled) {
            when (arrayListPermission[0].actionid) {
                1 -> {
                    arrayListFeatures.add(FeatureModel(5, "Geo Tracking", R.drawable.ic_geo_tracking))
                }
                2 -> {
                    arrayListFeatures.add(FeatureModel(5, "Geo Tracking", R.drawable.ic_geo_tracking))
                }
            }
        }

        arrayListPermission = dbHelper.getAccessPermissions(223)
        if (arrayListPermission.isNotEmpty()) {
            when (arrayListPermission[0].actionid) {
                1 -> {
                    arrayListFeatures.add(FeatureModel(1, "Leave", R.drawable.ic_leave))
                }
                2 -> {
                    arrayListFeatures.add(FeatureModel(1, "Leave", R.drawable.ic_leave))
                }
            }
        }

        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(227)
        if (arrayListPermission.isNotEmpty()) {
            when (arrayListPermission[0].actionid) {
                1 -> {
                    arrayListFeatures.add(FeatureModel(7, "Holiday List", R.drawable.ic_holiday_list))
                }

                2 -> {
                    arrayListFeatures.add(FeatureModel(7, "Holiday List", R.drawable.ic_holiday_list))
                }
            }
        }

        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(311)
        if (arrayListPermission.isNotEmpty()) {
            when (arrayListPermission[0].actionid) {
                1 -> {
                    arrayListFeatures.add(FeatureModel(8, "Expense Manager", R.drawable.ic_expense_manager))
                }

                2 -> {
                    arrayListFeatures.add(FeatureModel(8, "Expense Manager", R.drawable.ic_expense_manager))
                }
            }
        }

        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(511)
        if (arrayListPermission.isNotEmpty()) {
            when (arrayListPermission[0].actionid) {
                1 -> {
                    arrayListFeatures.add(FeatureModel(9, "HR Drive", R.drawable.ic_hr_drive))
                }

                2 -> {
                    arrayListFeatures.add(FeatureModel(9, "HR Drive", R.drawable.ic_hr_drive))
                }
            }
        }

        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(421)
        if (arrayListPermission.isNotEmpty()) {
            when (arrayListPermission[0].actionid) {
                1 -> {
                    arrayListFeatures.add(FeatureModel(10, "Checklist", R.drawable.ic_checklist))
                }

                2 -> {
                    arrayListFeatures.add(FeatureModel(10, "Checklist", R.drawable.ic_checklist))
                }
            }
        }

        // These two tiles are added without any permission check, so after one call the grid
        // always holds at least them, as its last two tiles.
        arrayListFeatures.add(FeatureModel(11, "Payroll", R.drawable.ic_view_payroll))
        arrayListFeatures.add(FeatureModel(12, "360\u00b0 reviews", R.drawable.ic_appraisals))

        // Redraws the whole grid, because tiles were appended without position-specific
        // notifications.
        adapterFeatures.notifyDataSetChanged()
    }

    fun setupClickListeners() {
        adapterFeatures.setOnItemClickListener(object : FeatureAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Routing uses featureid, not position, so the tile order in loadFeatures can
                // change without changing where a tile leads. An unmatched featureid does nothing.
                when (arrayListFeatures[position].featureid) {
                    1 -> {
                        startActivity(Intent(context, LeaveBalanceActivity::class.java))
                    }

                    2 -> {
                        // ItemListState is checked again at click time rather than relying on the
                        // check made when the tile was added. A missing policy and a disabled
                        // first item each give their own toast.
                        val itemListState = ItemListState
                        if (itemListState.loaded && itemListState.items.isNotEmpty()) {
                            if (itemListState.items[0].isEnabled) {
                                val intent = Intent(context, MarkAttendanceActivity::class.java)
                                startActivity(intent)
                            } else AppUtils.showToast(
                                context, "You are not allowed to mark attendance from mobile", Toast.LENGTH_SHORT
                            )
                        } else AppUtils.showToast(context, "Attendance Policy is not assigned", Toast.LENGTH_SHORT)
                    }

                    3 -> {
                        val intent = Intent(context, UpdateAttendanceDashboard::class.java)
                        startActivity(intent)
                    }

                    4 -> {
                        startActivity(Intent(context, AttendanceLogsActivity::class.java))
                    }

                    5 -> {
                        startActivity(Intent(context, GeoTrackingActivity::class.java))
                    }

                    6 -> {
                        // This branch checks only that items is non-empty, not the loaded flag.
                        // When items is empty, nothing happens and no toast is shown.
                        val itemListState = ItemListState
                        if (itemListState.items.isNotEmpty()) {
                            if (itemListState.items[0].isEnabled) {
                                val intent = Intent(context, GeoFencingActivity::class.java)
                                startActivity(intent)
                            } else AppUtils.showToast(
                                context, "You are not allowed to mark attendance from mobile", Toast.LENGTH_SHORT
                            )
                        }
                    }

                    7 -> {
                        startActivity(Intent(context, NewHolidayListActivity::class.java))
                    }

                    8 -> {
                        startActivity(Intent(context, ExpenseDashboardActivity::class.java))
                        // Called right after startActivity so the new screen slides in from the
                        // right while the current one stays still. Features 1 to 7 use the default
                        // transition.
                        requireActivity().overridePendingTransition(R.anim.transition_from_right, R.anim.no_anim)

                    }

                    9 -> {
                        startActivity(Intent(context, EmployeeDriveActivity::class.java))
                        requireActivity().overridePendingTransition(R.anim.transition_from_right, R.anim.no_anim)
                    }

                    10 -> {
                        startActivity(Intent(context, CheckListActivity::class.java))
                        requireActivity().overridePendingTransition(R.anim.transition_from_right, R.anim.no_anim)
                    }

                    11 -> {
                        startActivity(Intent(context, PayrollDashboardActivity::class.java))
                        requireActivity().overridePendingTransition(R.anim.transition_from_right, R.anim.no_anim)
                    }

                    12 -> {
                        startActivity(Intent(context, EmployeeReviewsDashboardActivity::class.java))
                        requireActivity().overridePendingTransition(R.anim.transition_from_right, R.anim.no_anim)
                    }
                }
            }
        })

        // The view argument is passed through, but openProfile decides only from the permission
        // lookup.
        cardViewMyProfile.setOnClickListener { view -> openProfile(view) }
    }
}
