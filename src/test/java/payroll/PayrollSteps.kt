package payroll

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.payroll.ui.PayrollCycleDialogFragment
import hrserver.int
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.now
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.App
import start.Screen
import java.io.File
import java.time.YearMonth

/** Logs in, opens My Dash, the Payroll tile, then the menu entry the user taps. */
internal fun openPayroll(entry: String): Screen {
    val list = App.openTile("Payroll").activity.findViewById<RecyclerView>(R.id.recyclerView)
    fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.associateBy { App.allTexts(it).first() }
    if (entry !in rows()) list.scrollToPosition(list.adapter!!.itemCount - 1).also { App.follow() }
    return App.tap(rows().getValue(entry))
}

/** Taps [view] as App.tap does; the snackbar the app then shows on [activity]. */
internal fun tapForSnackbar(activity: Activity, view: View): String? {
    App.press(view)
    return App.snackbar(activity)
}

/** The root view of an activity's content (a data-binding layout's root). */
internal fun Activity.root(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
internal fun Screen.root(): View = activity.root()

/** The running financial year (April to March, as seeded). */
internal val fy get() = YearMonth.from(now(App.server.store)).minusMonths(3).year

/** The toolbar's [row] (overflow menu), then the financial year from April [year] in the dialog it opens. */
internal fun pickYear(activity: Activity, year: Int, row: String = "Payroll cycle"): Screen {
    val bar = exit.viewsOf(activity.window.decorView, Toolbar::class.java).single { it.isShown && it.menu.size() > 0 }
    bar.menu.performIdentifierAction(App.menuItem(bar.menu, row).itemId, 0)
    val years = App.follow().fragments.single { it is PayrollCycleDialogFragment }
    return App.tap(years.requireView(), "Apr-$year to Mar-${year + 1}")
}

/** The toolbar [id] shows, with its back arrow. */
internal fun toolbarShown(activity: Activity, id: Int): Boolean {
    val bar = activity.findViewById<Toolbar>(id)
    val up = (0 until bar.childCount).map(bar::getChildAt).filterIsInstance<ImageButton>().single()
    return bar.isShown && bar.height > 0 && up.isShown && up.width > 0 && up.height > 0
}

/** The year before last, Meera's under the newer tax regime: IT declarations and FBP don't apply to her there. */
internal fun newerRegimeYear(): Int = (fy - 2).also {
    App.server.store.table("taxregimes") += json("employeeid" to 1003, "payrollcycledurationid" to it, "ispreviousslab" to false)
}

/** In a year's first month no payslip of that year is out yet: the year then starts a month earlier, so one is. */
internal fun somePayslipOut() {
    val config = App.server.store.table("payrollconfig")[0]
    val start = config.int("startmonth")!!
    if (YearMonth.from(now(App.server.store)).monthValue == start) config.addProperty("startmonth", (start + 10) % 12 + 1)
}

/** [add] an attachment, Take Photo, and the camera's picture comes back (the app then keeps or uploads it). */
internal fun attachPhoto(activity: Activity, add: () -> Unit) {
    File(AppConfig.storagePath).mkdirs()
    shadowOf(App.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    add()
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
    App.follow()
    val photo = Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
    shadowOf(activity).receiveResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, photo)
    App.follow()
}
