/*
 * Shows the signup screen for picking a business type. onCreate reads the company name from the
 * launching intent. populateList then turns the fixed type array into rows, each a map with a
 * "name" and a "status" of "0", and hands off to onListReady.
 */
package io.hrms.ixnodor.signup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import io.hrms.ixnodor.R

class BusinessTypeActivity : AppCompatActivity() {

    /**
     * Array order sets row order in data, one row per entry, 8 in all.
     */
    private val businessTypes = arrayOf(
        "Private Limited", "Proprietorship", "Partnership",
        "Individual", "LLP", "Educational Institutes", "NGO", "Not Yet Registered"
    )
    /**
     * Starts at -1, outside the 0..7 index range of businessTypes.
     */
    private var selectedIndex = -1
    private var companyName = ""
    private lateinit var data: ArrayList<HashMap<String, String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_business_type)
        // A missing extra falls back to an empty string, so companyName is never null.
        companyName = intent.getStringExtra("company_name_intent") ?: ""
        populateList()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    private fun populateList() {
        // data is reassigned to a new list, so repeat calls don't pile up rows; it must run before
        // anything reads the lateinit field.
        data = ArrayList()
        for (type in businessTypes) {
            val row = HashMap<String, String>()
            row["name"] = type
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
