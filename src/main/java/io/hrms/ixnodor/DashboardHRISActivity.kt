/*
 * Hosts a navigation drawer and swaps a placeholder section fragment into the main container
 * whenever a drawer item is chosen. The drawer fragment is found in the layout and then set up
 * with the drawer view. Each drawer position is turned into a section number and passed to a new
 * PlaceholderFragment. When that fragment attaches, it calls back into the activity to store the
 * section's title.
 */
package io.hrms.ixnodor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class DashboardHRISActivity :
    AppCompatActivity(),
    NavigationDrawerFragment.NavigationDrawerCallbacks {

    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private var navigationDrawer: NavigationDrawerFragment? = null

    /**
     * Used to store the last screen title.
     */
    private var title: CharSequence? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_drawer)
        // The cast throws if the layout has no fragment with this id or if that fragment is of
        // another type.
        navigationDrawer = supportFragmentManager.findFragmentById(R.id.navigation_drawer) as NavigationDrawerFragment
        // getTitle() is the Activity title. It seeds the private field, which only
        // setTitleForSection changes after this point.
        title = getTitle()

        // Set up the drawer.
        navigationDrawer!!.setUp(
            R.id.navigation_drawer,
            findViewById<View>(R.id.drawer_layout) as DrawerLayout
        )
    }

    /**
     * The drawer fragment calls this from its own onCreate with the restored position or 0, so the
     * first section is shown before setUp runs; for example, position 0 becomes section 1.
     */
    override fun onNavigationDrawerItemSelected(position: Int) {

        //update the main content by replacing fragments
        val fragmentManager: FragmentManager = supportFragmentManager
        fragmentManager.beginTransaction()
            .replace(R.id.container, PlaceholderFragment.newInstance(position + 1))
            .commit()
    }

    /**
     * Only 1, 2 and 3 map to titles, and any other number leaves the stored title unchanged. This
     * method stores the value but does not call setTitle.
     */
    fun setTitleForSection(number: Int) {
        when (number) {
            1 -> title = getString(R.string.title_section1)
            2 -> title = getString(R.string.title_section2)
            3 -> title = getString(R.string.title_section3)
        }
    }



    /**
     * A placeholder fragment containing a simple view.
     */
    class PlaceholderFragment : Fragment() {
        /**
         * The cast means the fragment can only attach to DashboardHRISActivity, and
         * requireArguments throws if the fragment was not created through newInstance.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context)
            (context as DashboardHRISActivity).setTitleForSection(
                requireArguments().getInt(
                    ARG_SECTION_NUMBER
                )
            )
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.fragment_dashboard_hris, container, false)
        }

        companion object {

            /**
             * The fragment argument representing the section number for a fragment.
             */
            private val ARG_SECTION_NUMBER = "section_number"

            /**
             * The section number goes into the arguments Bundle, which the system restores when it
             * recreates the fragment, so onAttach can still read it.
             */
            fun newInstance(sectionNumber: Int): PlaceholderFragment {
                val fragment = PlaceholderFragment()
                val args = Bundle()
                args.putInt(ARG_SECTION_NUMBER, sectionNumber)
                fragment.arguments = args
                return fragment
            }
        }
    }

}
