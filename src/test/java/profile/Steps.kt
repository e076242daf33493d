package profile

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.PopupMenu
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import start.App
import start.Screen

/** Steps of the profile's tests: Meera's profile card, Personal on a tab, a row's "Edit", a date, a spinner item. */
internal fun profile(): Activity {
    App.loginAs("9876543212")
    val dashboard = App.tap(App.start().activity.findViewById<View>(R.id.nav_my_dash)).activity
    return App.tap(dashboard.findViewById<View>(R.id.cardViewMyProfile)).activity
}

internal fun openTab(page: Int): Activity = tapTab(App.tap(profile().findViewById<View>(R.id.B)).activity, R.id.tabs, page).activity

/** Taps tab [page] of the tab bar [tabs] on [screen], as the user does. */
internal fun tapTab(screen: Activity, tabs: Int, page: Int): Screen = App.tap(screen.findViewById<TabLayout>(tabs).getTabAt(page)!!.view)

/** Opens Personal on tab [page] and taps the view [button] of that tab. */
internal fun openEdit(page: Int, button: Int): Activity {
    return App.tap(openTab(page).findViewById<View>(button)).activity
}

/** Taps the first row's more icon in [list] (the row's one view that takes taps) and the item [title] in its menu. */
internal fun rowMenu(list: RecyclerView, title: String): Activity {
    App.tap(App.clickable(list.getChildAt(0))!!)
    val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
    shadowOf(menu).onMenuItemClickListener.onMenuItemClick(App.menuItem(menu.menu, title))
    return App.follow().activity
}

/** Taps the first row's "Delete" in [list] and "Yes" in the question it asks. */
internal fun deleteRow(list: RecyclerView): Screen {
    rowMenu(list, "Delete")
    when (val dialog = ShadowDialog.getLatestDialog()) {
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        else -> (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    }.performClick()
    return App.follow()
}


/** Sets the month the month picker opened with (com.whiteelephant's MonthPickerDialog). */
internal fun pickMonth() = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
    .getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { App.follow() }

internal fun Spinner.pick(text: String) =
    setSelection((0 until adapter.count).first { App.allTexts(adapter.getView(it, null, this)).contains(text) })

/** Taps [row], then the item [text] in the list [listId] of the sheet it opens (ui.picker.SearchListDialog's list by default). */
internal fun pickListed(row: View, text: String, listId: Int = R.id.recyclerView) {
    val list = App.tap(row).fragments.last { it is androidx.fragment.app.DialogFragment }.requireView().findViewById<RecyclerView>(listId)
    App.tap(App.clickable((0 until list.childCount).map { list.getChildAt(it) }.first { text in App.allTexts(it) })!!)
}

/** The view just before [choice] is its caption [text]: shown, sized and above it, as the user reads what the choice is. */
internal fun assertCaption(choice: View, text: String) {
    val parent = choice.parent as ViewGroup
    val caption = parent.getChildAt(parent.indexOfChild(choice) - 1) as TextView
    assertEquals(text, caption.text.toString())
    val top = { v: View -> IntArray(2).also(v::getLocationOnScreen)[1] }
    assertTrue(text, caption.isShown && caption.width > 0 && caption.height > 0 && top(caption) + caption.height <= top(choice))
}
