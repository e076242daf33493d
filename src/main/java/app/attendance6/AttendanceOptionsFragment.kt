/*
 * Shows a bottom sheet of attendance actions for one shift day, built from a parcelled
 * AttendanceLogsModel and an isToday flag that newInstance puts in the arguments. onCreateView
 * fills the date line and calls updateVisibility, which checks access permissions in the local
 * database to choose the rows: clock-in for today, update attendance for other days, and leave
 * request in either case. The shift policy row is never hidden. onViewCreated then wires each row
 * to open its screen with a slide animation and close the sheet.
 */
package app.attendance6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import attendance.AttendanceLogsModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.attendancelogs.view.CurrentShiftPolicyActivity
import io.hrms.ixnodor.track.leavebalance.view.LeaveBalanceActivity
import io.hrms.ixnodor.track.updateattendance.view.AttendanceClockInActivity
import io.hrms.ixnodor.track.updateattendance.view.RegularizeAttendanceActivity
import io.hrms.ixnodor.track.updateattendance.view.UpdateAttendanceSingleDayActivity

class AttendanceOptionsFragment : BottomSheetDialogFragment() {

    private lateinit var myView: View

    /**
     * Set in onAttach and read with !! in onCreateView, which the fragment lifecycle runs after
     * attach.
     */
    private var context: Context? = null
    private lateinit var dbHelper: DatabaseHelper
    /**
     * Replaced by each getAccessPermissions call in updateVisibility; only its size is read.
     */
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    /**
     * Set in onCreateView and read later by the click listeners, so they work only after the view
     * is created.
     */
    private lateinit var attendanceLogsModel: AttendanceLogsModel


    private lateinit var textViewDate: TextView


    private lateinit var relativeLayoutTodaysClockin: RelativeLayout

    private lateinit var relativeLayoutLeaveRequest: RelativeLayout


    private lateinit var relativeLayoutUpdateAttendance: RelativeLayout
    private lateinit var relativeLayoutShiftPolicy: RelativeLayout


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        myView = inflater.inflate(
            R.layout.attendance_options_fragment,
            container,
            false
        )

        dbHelper = DatabaseHelper(context!!)
        arrayListPermission = ArrayList()


        textViewDate = myView.findViewById(R.id.textview_date)

        relativeLayoutTodaysClockin = myView.findViewById(R.id.relative_layout_todays_clockin)
        relativeLayoutUpdateAttendance = myView.findViewById(R.id.relative_layout_update_attendance)

        relativeLayoutShiftPolicy = myView.findViewById(R.id.relative_layout_shift_policy)
        relativeLayoutLeaveRequest = myView.findViewById(R.id.relative_layout_leave_request)


        // requireArguments throws if no arguments were set, and !! throws if the "model" key is
        // missing, so the fragment must come from newInstance.
        attendanceLogsModel =
            requireArguments()
                .getParcelable("model")!!

        // The match is exact and case-sensitive. A status of "-" shows the date alone; otherwise
        // date D with status S shows "D - S".
        if (attendanceLogsModel.attendancestatus.equals(
                "-",
                false
            )
        ) {
            textViewDate.text = attendanceLogsModel.shiftdateformated
        } else {
            textViewDate.text =
                attendanceLogsModel.shiftdateformated + " - " + attendanceLogsModel.attendancestatus
        }

        updateVisibility()

        return myView
    }

    /**
     * For today, permission 212 shows clock-in and hides update; without it, clock-in is hidden
     * and update keeps its layout visibility. Other days mirror this with 215, swapping the two
     * rows. The leave row depends only on 223.
     */
    fun updateVisibility() {

        // getBoolean returns false when the key is absent, so a missing flag is treated as another
        // day.
        val isToday: Boolean = requireArguments().getBoolean("isToday")

        if (isToday) {

            arrayListPermission.clear()

            // 212 grants today's clock-in
            arrayListPermission = dbHelper.getAccessPermissions(212)

            if (arrayListPermission.size > 0) {
                relativeLayoutTodaysClockin.visibility = View.VISIBLE

                // Hidden so that only one attendance row shows for today.
                relativeLayoutUpdateAttendance.visibility = View.GONE
            } else {
                // The update row is left untouched here, so it keeps whatever visibility the
                // layout declares.
                relativeLayoutTodaysClockin.visibility = View.GONE

            }
        } else {

            arrayListPermission.clear()

            // 215 grants updating attendance of another day
            arrayListPermission = dbHelper.getAccessPermissions(215)

            if (arrayListPermission.size > 0) {
                relativeLayoutTodaysClockin.visibility = View.GONE

                relativeLayoutUpdateAttendance.visibility = View.VISIBLE
            } else {
                // The clock-in row is left untouched here and keeps its layout visibility.
                relativeLayoutUpdateAttendance.visibility = View.GONE

            }


        }


        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(223) // 223 LEAVE REQ

        if (arrayListPermission.size > 0) {
            relativeLayoutLeaveRequest.visibility = View.VISIBLE

        } else {
            relativeLayoutLeaveRequest.visibility = View.GONE

        }

    }

    /**
     * Each row starts its screen, applies the slide transition and then calls dismiss().
     */
    fun setClickListeners() {

        // Passes the shift date, shift id and timing id to the policy screen.
        relativeLayoutShiftPolicy.setOnClickListener(View.OnClickListener { v ->

            val intent = Intent(activity, CurrentShiftPolicyActivity::class.java)

            intent.putExtra("shiftdate", attendanceLogsModel.shiftdate)
            intent.putExtra("shiftid", attendanceLogsModel.shiftid)
            intent.putExtra("shifttimingid", attendanceLogsModel.shifttimingid)

            startActivity(intent)

            // Called right after startActivity, so the slide animation applies to that launch.
            requireActivity().overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )

            dismiss()

        })

        // With an empty shifttimingid the regularize screen opens with no extras. Otherwise the
        // single-day screen gets the date and timing id. A null shifttimingid throws at the !!.
        relativeLayoutUpdateAttendance.setOnClickListener(View.OnClickListener { v ->


            if (attendanceLogsModel.shifttimingid!!.isEmpty()) {
                val intent = Intent(activity, RegularizeAttendanceActivity::class.java)

                startActivity(intent)
            } else {
                val intent = Intent(activity, UpdateAttendanceSingleDayActivity::class.java)

                intent.putExtra("shiftdate", attendanceLogsModel.shiftdate)
                intent.putExtra("shifttimingid", attendanceLogsModel.shifttimingid)

                startActivity(intent)

            }


            requireActivity().overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )

            dismiss()


        })

        relativeLayoutTodaysClockin.setOnClickListener(View.OnClickListener { v ->

            val intent = Intent(activity, AttendanceClockInActivity::class.java)


            startActivity(intent)

            requireActivity().overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )

            dismiss()

        })


        relativeLayoutLeaveRequest.setOnClickListener(View.OnClickListener { v ->

            val intent = Intent(activity, LeaveBalanceActivity::class.java)
            // The leave screen receives hideMultipleDayLeave set to true.
            intent.putExtra("hideMultipleDayLeave", true)
            startActivity(intent)

            requireActivity().overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )

            dismiss()

        })



    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Runs after onCreateView has assigned every lateinit row field; touching them earlier
        // would throw.
        setClickListeners()


    }


    companion object {

        /**
         * Puts the model and the flag in the arguments bundle, which Android restores when it
         * re-creates the fragment; a constructor argument would be lost.
         */
        fun newInstance(

            attendanceLogsModel: AttendanceLogsModel,
            isToday: Boolean,


        ): AttendanceOptionsFragment {
            val theFragment = AttendanceOptionsFragment()

            val args = Bundle()
            args.putParcelable(
                "model",
                attendanceLogsModel
            ) // single(no array)

            args.putBoolean("isToday", isToday)

            theFragment.arguments = args

            return theFragment
        }


    }


}
