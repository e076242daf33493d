package io.hrms.ixnodor

import android.app.ActionBar
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
class NavigationDrawerFragment : Fragment() {
    /**
     * Whether the user has already learned about the drawer, read from the shared preferences.
     */
    private var userLearnedDrawer: Boolean = false

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private var callbacks: NavigationDrawerCallbacks? = null

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * The [android.widget.ListView] for this fragment.
     */
    private var drawerListView: ListView? = null
    private var mFragmentView: View? = null
    private var drawerLayout: DrawerLayout? = null
    private var currentPosition = 0
    private var fromSavedState: Boolean = false
    /**
     * Throws if the activity has no action bar.
     */
    private fun getActionBarCompat(): ActionBar {
        return requireActivity().actionBar!!
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The host must implement NavigationDrawerCallbacks. The rethrow keeps the type but gives a
     * clearer message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbacks = context as NavigationDrawerCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement NavigationDrawerCallbacks.")
        }
    }

    /**
     * The flag defaults to false, so the drawer opens on first run. A non-null bundle means
     * restoration: the saved position is reused and fromSavedState stops setUp from auto-opening
     * the drawer. The item is then selected so the host shows matching content.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read in the flag indicating whether or not the user has demonstrated awareness of the drawer.
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        userLearnedDrawer = sp.getBoolean(
            prefDrawerLearned,
            false
        )
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(stateSelectedPosition)
            fromSavedState = true
        }
        // Select either the default item (0) or the last selected item.
        selectItem(currentPosition)
    }

    /**
     * drawerLayout is null until setUp. The global menu is shown only while the drawer is open.
     */
    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // If the drawer is open, show the global app actions in the action bar.
        if (drawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu)
            restoreActionBar()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout root must be a ListView, or the cast throws.
        drawerListView =
            inflater.inflate(R.layout.fragment_navigation_drawer, container, false) as ListView
        drawerListView!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> selectItem(position) }
        // These are the same three titles, in the same order, as setTitleForSection's sections 1
        // to 3, so position + 1 picks the matching title.
        drawerListView!!.adapter =
            ArrayAdapter(
                getActionBarCompat().getThemedContext(),
                android.R.layout.simple_list_item_activated_1,
                android.R.id.text1,
                arrayOf<String>(
                    getString(R.string.title_section1),
                    getString(R.string.title_section2),
                    getString(R.string.title_section3)
                )
            )
        // The view is created after currentPosition is set, so the restored or default item is
        // checked here.
        drawerListView!!.setItemChecked(currentPosition, true)
        return drawerListView
    }

    /**
     * Returns false before setUp. Afterwards mFragmentView must be non-null, or this throws.
     */
    fun isDrawerOpen(): Boolean {
        return drawerLayout != null && drawerLayout!!.isDrawerOpen(
            mFragmentView!!
        )
    }

    /**
     * Users of this fragment must call this method to set up the navigation
     * drawer interactions.
     *
     * @param fragmentId  The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    fun setUp(
        fragmentId: Int,
        drawerLayout: DrawerLayout
    ) {
        // fragmentId must resolve in the host activity, because later drawer calls pass
        // mFragmentView with !!.
        mFragmentView = requireActivity().findViewById(fragmentId)
        this.drawerLayout = drawerLayout

        // set a custom shadow that overlays the main content when the drawer opens
        this.drawerLayout!!.setDrawerShadow(
            R.drawable.drawer_shadow,
            GravityCompat.START
        )
        getActionBarCompat().run {
            // enable ActionBar app icon to behave as action to toggle nav drawer
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // ActionBarDrawerToggle ties together the proper interactions between the navigation drawer and the action bar app icon.
        drawerToggle = object : ActionBarDrawerToggle(
            requireActivity(),  /* host Activity */
            drawerLayout,  /* DrawerLayout object */
            R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
            R.string.navigation_drawer_close /* "close drawer" description for accessibility */
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                if (!userLearnedDrawer) {
                    userLearnedDrawer = true
                    PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit()
                        .putBoolean(prefDrawerLearned, true).apply()
                }
            }
        }
        this.drawerLayout!!.addDrawerListener(drawerToggle!!)

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!userLearnedDrawer && !fromSavedState) {
            this.drawerLayout!!.openDrawer(mFragmentView!!)
        }

        // Defer code dependent on restoration of previous instance state.
        this.drawerLayout!!.post { drawerToggle!!.syncState() }
    }

    /**
     * Each step is skipped while its target is null, so this can run before the list view, setUp
     * or the host exist. currentPosition is always updated so that saved state and onCreateView
     * see it.
     */
    private fun selectItem(position: Int) {
        currentPosition = position
        if (drawerListView != null) {
            drawerListView!!.setItemChecked(position, true)
        }
        if (drawerLayout != null) {
            // setUp assigns mFragmentView together with drawerLayout, so it is set here.
            drawerLayout!!.closeDrawer(mFragmentView!!)
        }
        if (callbacks != null) {
            callbacks!!.onNavigationDrawerItemSelected(position)
        }
    }

    /**
     * Throws if a configuration change arrives before setUp.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forward the new configuration the drawer toggle component.
        drawerToggle!!.onConfigurationChanged(newConfig)
    }

    /**
     * After this, callbacks is null and selectItem no longer notifies the old host.
     */
    public override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    /**
     * The drawer toggle gets first chance at the item. True means it consumed the item.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (drawerToggle!!.onOptionsItemSelected(item)) {
            return true
        }
        if (item.itemId == R.id.action_example) {
            Toast.makeText(
                activity,
                "Example action.",
                Toast.LENGTH_SHORT
            ).show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Updates the action bar to show the global app 'context', rather than just what's in the current screen.
     */
    private fun restoreActionBar() {
        val actionBar: ActionBar = getActionBarCompat()
        actionBar.run {
            setDisplayShowTitleEnabled(true)
            setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD)
            setTitle(R.string.app_name)
        }
    }

    /**
     * Saved under stateSelectedPosition, which is read back when the bundle is non-null.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(stateSelectedPosition, currentPosition)
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        fun onNavigationDrawerItemSelected(position: Int)
    }

    companion object {
        /**
         * Remember the position of the selected item.
         */
        private val stateSelectedPosition = "selected_navigation_drawer_position"

        /**
         * Preference key for whether the user has learned about the drawer.
         */
        private val prefDrawerLearned = "navigation_drawer_learned"
    }
}
