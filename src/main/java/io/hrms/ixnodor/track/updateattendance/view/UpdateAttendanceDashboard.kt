/*
 * Shows a grid of three attendance-update cards and hides any card for which the local permission
 * table has no entries. Each remaining card opens its own activity. Permissions are read once in
 * onCreate, before the click listeners are attached, so visibility does not change while the
 * screen is open.
 */
package io.hrms.ixnodor.track.updateattendance.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ScrollCardGrid3Binding
import app.database.DatabaseHelper
import app.model6.AccessPermissionModel

class UpdateAttendanceDashboard : AppCompatActivity() {

    private lateinit var arrayListPermission: ArrayList<AccessPermissionModel>
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var binding: ScrollCardGrid3Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScrollCardGrid3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        arrayListPermission = ArrayList()
        dbHelper = DatabaseHelper(this)

        loadPermissions()

        setupClickListeners()
    }

    // Hides each card whose permission has no entries
    fun loadPermissions() {
        arrayListPermission.clear()
        // Each check replaces the list with a fresh database result; the ids pair with cards as
        // 215 to cardView2, 212 to cardView3 and 213 to cardView1.
        arrayListPermission = dbHelper.getAccessPermissions(215)
        if (arrayListPermission.size <= 0) binding.cardView2.setVisibility(View.GONE);
        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(212)
        if (arrayListPermission.size <= 0) binding.cardView3.setVisibility(View.GONE);
        arrayListPermission.clear()
        arrayListPermission = dbHelper.getAccessPermissions(213)
        if (arrayListPermission.size <= 0) binding.cardView1.setVisibility(View.GONE);
    }

    fun setupClickListeners() {

        // Layout numbers match card numbers: layout3 opens clock-in, layout2 regularization and
        // layout1 work.
        binding.layout3.setOnClickListener { openClockIn(this@UpdateAttendanceDashboard, it) }
        binding.layout2.setOnClickListener { openRegularize(this@UpdateAttendanceDashboard, it) }
        binding.layout1.setOnClickListener { openWork(this@UpdateAttendanceDashboard, it) }

    }

    /**
     * Uses a plain startActivity, unlike the regularize list screen, so no result comes back here.
     */
    private fun openClockIn(activity: UpdateAttendanceDashboard, view: View) {
        val intent = Intent(activity, AttendanceClockInActivity::class.java)
        activity.startActivity(intent)
    }

    private fun openRegularize(activity: UpdateAttendanceDashboard, view: View) {
        val intent = Intent(activity, RegularizeAttendanceActivity::class.java)
        activity.startActivity(intent)
    }

    private fun openWork(activity: UpdateAttendanceDashboard, view: View) {
        val intent = Intent(activity, AttendanceWorkActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
