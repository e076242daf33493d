package leave

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.content.Intent
import android.graphics.Bitmap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBaseBinding
import app.binding.FormScrollBinding2
import app.binding.ItemInfoBinding
import app.binding.ProfileSheetBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.applyleave.view.ApplySingleDayActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.App
import start.Screen
import java.time.DayOfWeek
import java.time.LocalDate

/** The binding a screen keeps in its "binding" field. */
internal inline fun <reified T> Activity.binding(): T =
    javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(this) as T

/** Opens the leave balance and taps "Apply" (or the gift icon) on the card of [leave]. */
internal fun tapCard(leave: String, gift: Boolean = false, login: String = "9876543212"): Screen {
    val list = App.openTile("Leave", login).activity.findViewById<RecyclerView>(R.id.recyclerViewLeaveBalance)
    val card = (0 until list.childCount).map { list.getChildAt(it) }.first { leave in App.allTexts(it) }
    val binding = DataBindingUtil.getBinding<ItemInfoBinding>(card)!!
    return App.tap(if (gift) binding.iconView else binding.titleText)
}

/** From the Casual Leave card: a single day, with the camera's picture attached and [reason], sent. */
internal fun applyWithPhoto(reason: String) {
    val apply = App.tap(tapCard("Casual Leave").activity.binding<CardBaseBinding>().titleText).activity
    assertEquals(ApplySingleDayActivity::class.java, apply.javaClass)
    val form = apply.binding<FormScrollBinding2>()
    attachPhoto(apply, form.topLyt)
    val day = monday
    pick(form.ytImg) { (it as DatePickerDialog).set(day) }
    form.yvEdit.setText(reason)
    App.press(form.doneBtn)
}

/** Taps the attachment [row] of [apply], "Take Photo", and the camera's picture comes back. */
internal fun attachPhoto(apply: Activity, row: View) {
    shadowOf(App.app).grantPermissions(CAMERA, READ_MEDIA_IMAGES, POST_NOTIFICATIONS, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    App.press(row)
    (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
    val camera = shadowOf(apply).nextStartedActivityForResult
    val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
    shadowOf(apply).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
}

/** Sick Leave over several days, from [from] to [days] later, for "Fever" (with a photo attached if [photo], then [fill]); the toast the app shows. */
internal fun applySickLeave(from: LocalDate, days: Long, photo: Boolean = false, fill: ProfileSheetBinding.() -> Unit = {}): String? {
    val select = tapCard("Sick Leave").activity.binding<CardBaseBinding>()
    App.press(select.secondCard)
    val apply = App.tap(select.titleText).activity
    val form = apply.binding<ProfileSheetBinding>()
    if (photo) attachPhoto(apply, form.rowOne)
    pick(form.rowThree) { (it as DatePickerDialog).set(from) }
    pick(form.rowTwo) { (it as DatePickerDialog).set(from.plusDays(days)) }
    form.input.setText("Fever")
    form.fill()
    return App.tap(form.button).toast
}

/** Taps [row] and sets the picker it opens. */
internal fun pick(row: View, set: (AlertDialog) -> Unit) {
    App.press(row)
    (ShadowDialog.getLatestDialog() as AlertDialog).also(set).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun DatePickerDialog.set(day: LocalDate) = updateDate(day.year, day.monthValue - 1, day.dayOfMonth)

/** The next Monday whose week has no seeded holiday on Monday to Wednesday. */
internal val monday: LocalDate get() = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }.first { d ->
    d.dayOfWeek == DayOfWeek.MONDAY && App.server.store.table("holidays").none { it["holidaydate"].asString in (0L..2L).map { "${d.plusDays(it)}" } }
}
