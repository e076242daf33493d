package requests

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import hris.requestcenter.pending.PendingRequestFragment
import io.hrms.ixnodor.R
import start.App
import start.Screen

/** The approvals steps: the Request Center opened from the drawer, a list to act on, a row tapped, a confirmation answered. */
object Approvals {
    /** [login] opens the Request Center from the drawer (its Pending tab shows the user's own requests). */
    fun requestCenter(login: String): Screen {
        App.loginAs(login)
        App.start().activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.fc_contact_and_policy, 0)
        return App.follow()
    }

    /**
     * Ravi (manager) opens the pending list of [section] and [type] to act on, with the Intent the Pending tab's
     * card builds (its spinner, the only way to other people's requests, has no entries in this build).
     */
    fun listToAct(screen: Class<*>, section: Int, module: Int, type: Int, name: String): Screen {
        App.loginAs("9876543211")
        App.start().activity.startActivity(Intent(App.app, screen).putExtra("employeerequesttypeid", type).putExtra("requeststatusid", 1)
            .putExtra("requestsectionid", section).putExtra("requestmoduleid", module).putExtra("ismyrequest", false)
            .putExtra("displayName", name).putExtra("which", type))
        return App.follow()
    }

    /** The Pending tab's view on [screen]. */
    fun pending(screen: Screen): View = screen.fragments.single { it is PendingRequestFragment }.requireView()

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** Taps the row of the list [list] showing [text]. */
    fun tap(activity: Activity, list: Int, text: String) = tap(activity.findViewById<RecyclerView>(list), text)

    fun tap(grid: RecyclerView, text: String): Screen {
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { row -> App.allTexts(row).any { text in it } }
            ?: error("No row $text in ${App.allTexts(grid)}")
        check(clickable(row)!!.performClick()) { text }
        return App.follow()
    }

    /** Taps the button [button] and answers Yes. */
    fun confirm(activity: Activity, button: Int): Screen {
        check(activity.findViewById<View>(button).performClick())
        (App.follow().dialogs.last() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return App.follow()
    }
}
