/*
 * Hosts four screens behind a bottom navigation bar, putting the chosen one into
 * fragment_container. Each tap builds a new fragment instance and replaces the current one, always
 * under the tag "Home", so a lookup by that tag finds whichever tab is showing. After wiring the
 * listener, onCreate asks the presenter for the profile, the joining date and the status.
 */
package io.hrms.ixnodor.dashboard.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.dashboard2.EmployeePresenter
import app.storage.SessionPreferences
import app.contract.AttendanceDashboardFragment
import app.contract.DirectoryFragment
import app.contract.PendingRequestFragment
import com.google.gson.JsonObject
import io.hrms.ixnodor.R

class BottomNavigationActivity : AppCompatActivity() {

    private lateinit var presenter: EmployeePresenter

    private lateinit var helper: SessionPreferences


    /**
     * Nothing is added to the back stack, so Back leaves the activity instead of returning to the
     * previous tab.
     */
    private fun replaceFragment(tag: String, fragment: Fragment) {
        val transaction = supportFragmentManager!!.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment, tag)
        transaction.commit()
    }

    private val navListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.nav_dashboard -> {
                    replaceFragment("Home", DirectoryFragment())

                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_home -> {
                    replaceFragment("Home", AttendanceDashboardFragment())

                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_teams -> {
                    replaceFragment("Home", TeamsFragment.newInstance())

                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_requests -> {
                    replaceFragment(
                        "Home",
                        PendingRequestFragment()
                    )
                    return@OnNavigationItemSelectedListener true
                }


            }
            // Returning false for an unknown id keeps the bar's previous item selected.
            return@OnNavigationItemSelectedListener false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index2)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        navView.setOnNavigationItemSelectedListener(navListener)

        helper = SessionPreferences(this)
        // The profile is requested with an empty JsonObject as its body.
        presenter.fetchProfile(JsonObject())

        presenter.fetchDateOfJoining()
        presenter.fetchStatus()
    }

}
