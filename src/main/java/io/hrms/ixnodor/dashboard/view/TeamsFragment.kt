package io.hrms.ixnodor.dashboard.view

import androidx.fragment.app.Fragment

/**
 * The "Teams" tab of BottomNavigationActivity's bottom bar. The code defines nothing for this tab
 * beyond newInstance(): no layout, no request, so the tab shows an empty page.
 */
class TeamsFragment : Fragment() {

    companion object {
        fun newInstance(): TeamsFragment = TeamsFragment()
    }
}
