/*
 * Shows the signup screen for picking a role. It has the same flow as the business-type screen:
 * read the company name, build one "name"/"status" row per fixed role, then call onListReady.
 * Going back plays the enter/exit animations.
 */
package io.hrms.ixnodor.signup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import io.hrms.ixnodor.R

class RoleActivity : AppCompatActivity() {

    /**
     * Six entries, so valid indexes run 0..5; selectedIndex starts at -1, outside that range.
     */
    private val roles = arrayOf(
        "Founder/Co-founder", "C-level/SVP", "VP/Director/Head",
        "Manager", "Individual Contributor", "Others"
    )
    private var selectedIndex = -1
    private var companyName = ""
    private lateinit var data: ArrayList<HashMap<String, String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_select_roles)
        // The key here is "company_name", not the "company_name_intent" key the business-type
        // screen reads, so callers must use this one.
        companyName = intent.getStringExtra("company_name") ?: ""
        populateList()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    private fun populateList() {
        // Each call starts a fresh list; every row gets status "0", e.g. {name=Manager, status=0}.
        data = ArrayList()
        for (role in roles) {
            val row = HashMap<String, String>()
            row["name"] = role
            row["status"] = "0"
            data.add(row)
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(OrientationHelper.VERTICAL)
        onListReady()
    }

    private fun onListReady() {

    }
}
