/*
 * Shows a screen with bottom navigation whose content area holds one fragment at a time. onCreate
 * inflates the binding, reads the launch intent, shows the attendance dashboard and then attaches
 * the item listener. Each chosen item runs a fragment replace in the binding's container, and
 * replaceFragment relies on binding already being set.
 */
package io.hrms.ixnodor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.binding.BottomNavBinding
import app.contract.AttendanceDashboardFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class HomeActivity : AppCompatActivity() {

    private lateinit var binding: BottomNavBinding
    private var type: Int = 0
    /**
     * supportFragmentManager is taken once, when the activity object is constructed, and then used
     * for every transaction.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager

    /**
     * Only the home item is handled. Returning false for any other item tells BottomNavigationView
     * not to mark that item as selected.
     */
    private val navigationListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    replaceFragment("Home", AttendanceDashboardFragment())
                    return@OnNavigationItemSelectedListener true
                }
            }
            return@OnNavigationItemSelectedListener false
        }

    /**
     * The fragment is tagged with the given name, so the dashboard can be looked up later as
     * "Home".
     */
    private fun replaceFragment(fragmentName: String, fragment: Fragment) {
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(binding.container.id, fragment, fragmentName)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        type = intent.getIntExtra("type", 0)
        // This runs on every onCreate, including after recreation, and puts a new dashboard
        // fragment in place of any restored one.
        replaceFragment("Home", AttendanceDashboardFragment())

        binding.navigation.setOnNavigationItemSelectedListener(navigationListener)
    }
}
