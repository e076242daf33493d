/*
 * Every test opens the gift form with tapCard(gift = true) and reads its ProfileFormBinding3
 * through the reflective binding helper. Tapping the form's container opens an EmployeePickerSheet
 * whose rows name colleagues. The stored leaverequests table then shows whether a request was
 * sent.
 */
package leave

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import app.binding.ProfileFormBinding3
import app.picker.EmployeePickerSheet
import hrserver.int
import hrserver.str
import io.hrms.ixnodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.App
import start.AppTest

/** Gifting leave to a colleague from the gift icon on a leave's card. */
class GiftLeaveTest : AppTest() {
    @Test
    fun giftGoesToTheColleaguePicked() {
        val gift = tapCard("Casual Leave", gift = true).activity as FragmentActivity
        val form = gift.binding<ProfileFormBinding3>()
        App.tap(form.container)
        // single() expects exactly one picker sheet on the first open.
        val sheet = gift.supportFragmentManager.fragments.single { it is EmployeePickerSheet }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewData)
        App.tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Ravi Kumar" in App.allTexts(it) })
        // emailInput holds the day count and nameInput the message, as the stored leavecount and
        // comment confirm below.
        form.emailInput.setText("2")
        form.nameInput.setText("Happy birthday")
        val screen = App.tap(form.saveButton)
        assertEquals("Gift Leave request generated", screen.toast)
        val request = App.server.store.table("leaverequests").single()
        // The recipient, Ravi as 1002, is the employeeid and the logged-in giver 1003 is
        // giftedbyempid, with 2 days.
        assertEquals(listOf(3, 1002, 1003, 2), listOf("leaverequesttypeid", "employeeid", "giftedbyempid", "leavecount").map { request.int(it) })
        assertEquals("Happy birthday", request.str("comment"))
    }

    @Test
    fun colleaguePickedIsMarkedWhenThePickerOpensAgain() {
        val gift = tapCard("Casual Leave", gift = true).activity as FragmentActivity
        val form = gift.binding<ProfileFormBinding3>()
        fun rows(): List<View> {
            App.tap(form.container)
            // Uses last(), so after a second open the newest sheet is read even if the earlier one
            // is still in the fragment manager.
            val sheet = gift.supportFragmentManager.fragments.last { it is EmployeePickerSheet }
            val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewData)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        App.tap(rows().first { "Ravi Kumar" in App.allTexts(it) })
        // A row counts as marked when its image is VISIBLE; only Ravi's may be.
        val marked = rows().filter { DataBindingUtil.getBinding<ImageTextBinding>(it)!!.image.visibility == View.VISIBLE }
        assertEquals(listOf("Ravi Kumar"), marked.map { DataBindingUtil.getBinding<ImageTextBinding>(it)!!.text.text.toString() })
    }

    @Test
    fun giftWithoutColleagueShowsTheCodesMessage() {
        val gift = tapCard("Casual Leave", gift = true).activity
        App.press(gift.binding<ProfileFormBinding3>().saveButton)
        // Idling the main looper lets the snackbar appear before its text is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // In the snackbar, and nothing sent.
        assertTrue("Please select employee" in App.allTexts(gift.window.decorView))
        assertTrue(App.server.store.table("leaverequests").isEmpty())
    }
}
