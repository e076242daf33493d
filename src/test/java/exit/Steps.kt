package exit

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.view.DashboardFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import start.App
import start.Screen

/** Taps the row of a list under [root] that shows [text], on the first view of that row that takes clicks. */
fun tapRow(root: View, text: String) {
    val row = rows(root).firstOrNull { text in App.allTexts(it) } ?: error("No row shows $text")
    App.tap(App.clickable(row)!!)
}

private fun rows(view: View): List<View> = when (view) {
    is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
    is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
    else -> emptyList()
}

/** Every view of [type] under [root], in layout order. */
fun <T : View> viewsOf(root: View, type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
    ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it), type) } } ?: emptyList())

/** Meera's profile, from the card of My Dash. */
internal fun profile(): Screen {
    App.loginAs("9876543212")
    App.start().activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_my_dash
    val myDash = App.follow().fragments.single { it is DashboardFragment }
    return App.tap(myDash.requireView().findViewById<View>(R.id.cardViewMyProfile)).also { println(it) }
}

/** The profile's more menu: "Create exit request". */
internal fun exitForm(): Screen {
    App.tap(profile().activity.findViewById<View>(R.id.n))
    val popup = ShadowPopupMenu.getLatestPopupMenu()
    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(App.menuItem(popup.menu, "Create exit request"))
    return App.follow().also { println(it) }
}

/** Meera files an exit from her profile, "Better opportunity", noted "Moving on" ([check] sees the form first); the screen after. */
internal fun fileExit(check: (Screen) -> Unit = {}): Screen {
    val form = exitForm().also(check)
    val sheet = App.tap(form.activity.findViewById(R.id.firstSection))
    tapRow((sheet.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("ReasontypeList")!!.requireView(), "Better opportunity")
    form.activity.findViewById<EditText>(R.id.noteInput).setText("Moving on")
    return App.tap(form.activity.findViewById(R.id.formSubmitButton))
}
