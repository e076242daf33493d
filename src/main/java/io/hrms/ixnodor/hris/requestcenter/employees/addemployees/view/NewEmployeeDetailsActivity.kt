/*
 * Shows the add-employee layout with an up button. onSupportNavigateUp delegates to onBackPressed,
 * so both up and back close the screen with the slide-in-left, slide-out-right transition.
 */
package io.hrms.ixnodor.hris.requestcenter.employees.addemployees.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.R

class NewEmployeeDetailsActivity : AppCompatActivity() {

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_employee)
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
        }

    }
}
