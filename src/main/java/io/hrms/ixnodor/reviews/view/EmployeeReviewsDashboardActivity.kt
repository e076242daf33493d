/*
 * Serves as the reviews dashboard and passes this activity to its data-bound layout, which gives
 * the layout access to the public open methods. Those methods start the under-review list, the
 * preferences screen or the self-review list, then apply a slide-in animation. Going back applies
 * the reverse slide. onCreate also sends a beacon through BeaconViewModel with two fixed labels.
 */
package io.hrms.ixnodor.reviews.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.binding.EmployeeReviewsDashboardBinding
import io.hrms.ixnodor.R

class EmployeeReviewsDashboardActivity : AppCompatActivity() {

    private lateinit var activityEmployeeReviewsDashboardBinding: EmployeeReviewsDashboardBinding
    private val viewModel: BeaconViewModel by lazy {
        ViewModelProvider(this).get(BeaconViewModel::class.java)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    public fun openUnderReviewList() {
        val i = Intent(this, EmployeeUnderReviewListActivity::class.java)
        startActivity(i)
        this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_left)
    }


    public fun openPreferences() {
        val i = Intent(this, EmployeePreferencesActivity::class.java)
        startActivity(i)
        this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_left)
    }

    public fun openSelfReviewList(isSelfResult: Boolean) {
        val i = Intent(this, EmployeeSelfReviewListActivity::class.java)
        // The flag is passed as the "isResult" extra on the intent.
        i.putExtra("isResult", isSelfResult)
        startActivity(i)
        this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_left)

    }

    override fun onBackPressed() {
        // The reverse animation is set right after super.onBackPressed, so it replaces the default
        // transition for leaving this activity.
        super.onBackPressed()
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityEmployeeReviewsDashboardBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_employee_reviews_dashboard)
        activityEmployeeReviewsDashboardBinding.setActivity(this)

        // supportActionBar is asserted non-null, so this requires a theme that provides an action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //Beacon
        viewModel.beacon("perform", "review-main")
    }
}
