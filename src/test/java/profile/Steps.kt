package profile

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.PopupMenu
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.hrms.ixnodor.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import start.App

/** Steps of the profile's tests: Meera's profile card, Personal on a tab, a row's "Edit", a date, a spinner item. */
internal fun profile(): Activity {
    App.loginAs("9876543212")
    App.start().activity.findViewById<View>(R.id.nav_my_dash).performClick()
    App.follow().activity.findViewById<View>(R.id.cardViewMyProfile).performClick()
    return App.follow().activity
}

internal fun openTab(page: Int): Activity {
    profile().findViewById<View>(R.id.B).performClick()
    App.follow().activity.findViewById<ViewPager>(R.id.viewPager).currentItem = page
    return App.follow().activity
}

/** Opens Personal on tab [page] and taps the view [button] of that tab. */
internal fun openEdit(page: Int, button: Int): Activity {
    openTab(page).findViewById<View>(button).performClick()
    return App.follow().activity
}

/** Taps the first row's more icon [icon] in [list] and "Edit" in its menu. */
internal fun editRow(list: RecyclerView, icon: Int): Activity {
    list.getChildAt(0).findViewById<View>(icon).performClick()
    val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
    shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.edit))
    return App.follow().activity
}


/** Sets the month the month picker opened with (com.whiteelephant's MonthPickerDialog). */
internal fun pickMonth() = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
    .getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { App.follow() }

internal fun Spinner.pick(text: String) =
    setSelection((0 until adapter.count).first { App.allTexts(adapter.getView(it, null, this)).contains(text) })

/** Taps [row], then the item [text] in the list [listId] of the sheet it opens (ui.picker.SearchListDialog's list by default). */
internal fun pickListed(row: View, text: String, listId: Int = R.id.recyclerView) {
    row.performClick()
    val list = App.follow().fragments.last { it is androidx.fragment.app.DialogFragment }.requireView().findViewById<RecyclerView>(listId)
    App.clickable((0 until list.childCount).map { list.getChildAt(it) }.first { text in App.allTexts(it) })!!.performClick()
    App.follow()
}
