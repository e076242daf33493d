/*
 * Builds a menu of request cards for the user. onCreate inflates the grid, hides cards whose
 * permission lookup in the local database returns nothing, and then wires each card's layout to
 * open its attendance or leave screen. The permission list field is reused for all four lookups,
 * so it must exist before updateMenuVisibility runs.
 */
package io.hrms.ixnodor.track.newrequest

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ScrollCardGridBinding
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.track.leavebalance.view.LeaveBalanceActivity
import io.hrms.ixnodor.track.updateattendance.view.AttendanceClockInActivity
import io.hrms.ixnodor.track.updateattendance.view.AttendanceWorkActivity
import io.hrms.ixnodor.track.updateattendance.view.RegularizeAttendanceActivity

class NewRequestActivity : AppCompatActivity() {

    private lateinit var binding: ScrollCardGridBinding
    /**
     * Holds only the result of the most recent permission lookup; each lookup replaces it.
     */
    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollCardGridBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Throws if the activity's theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Must come before updateMenuVisibility, whose first clear() would otherwise fail on an
        // uninitialized lateinit property.
        arrayListPermission = ArrayList()
        dbHelper = DatabaseHelper(this)
        updateMenuVisibility()
        setupClickListeners()

    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow behaves exactly like the back button.
        onBackPressed()
        return true
    }

    // Hides each request card whose permission has no entries
    fun updateMenuVisibility() {
        // Empties the previous list before pointing the field at a new one; on the first pass this
        // is the empty list from onCreate.
        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(223)
        // Cards are only ever hidden here, never shown again, so calling this a second time can
        // hide more cards but cannot restore one.
        if (arrayListPermission.size <= 0) {
            binding.cardView2.setVisibility(View.GONE)
        }

        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(215)
        if (arrayListPermission.size <= 0) {
            binding.cardView3.setVisibility(View.GONE)
        }

        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(212)
        if (arrayListPermission.size <= 0) {
            binding.cardView4.setVisibility(View.GONE)
        }

        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(213)
        if (arrayListPermission.size <= 0) {
            binding.cardView1.setVisibility(View.GONE)
        }
    }

    fun setupClickListeners() {

        // Listeners are attached even to hidden cards; hiding a card is what keeps its layout from
        // being tapped.
        binding.layout4.setOnClickListener { // Handle layout 4 click event Attendance Request Clock In
            val i = Intent(this, AttendanceClockInActivity::class.java)
            startActivity(i)
        }

        binding.layout3.setOnClickListener { // Handle layout 3 click event Regularise Attendance
            val i = Intent(this, RegularizeAttendanceActivity::class.java)
            startActivity(i)
        }

        binding.layout2.setOnClickListener { // Handle layout 2 click event Leave Request
            val i = Intent(this, LeaveBalanceActivity::class.java)
            startActivity(i)
        }

        binding.layout1.setOnClickListener { // Handle layout 1 click event Attendance Request Work
            val i = Intent(this, AttendanceWorkActivity::class.java)
            startActivity(i)
        }

    }
}
