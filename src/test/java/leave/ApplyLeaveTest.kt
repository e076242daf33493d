package leave

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import app.binding.ScrollFormBinding2
import hrserver.str
import io.hrms.ixnodor.track.leavebalance.view.LeaveBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import uploads.waitFor

/** Applying for leave from a card of the leave balance, as the user does. */
class ApplyLeaveTest : AppTest() {
    private val requests get() = App.server.store.table("leaverequests")

    @Test
    fun singleDayLeaveIsSentWithItsAttachment() {
        applyWithPhoto("Family function")
        val screen = App.follow()
        assertEquals(screen.toString(), LeaveBalanceActivity::class.java, screen.activity.javaClass)
        assertEquals("Successfully sent!", screen.toast)
        // The picture goes up in the background once the request is saved, and is kept with it though the form closed at once.
        waitFor { App.server.store.table("uploads").any { it.str("area") == "leave" } }
        val request = requests.single()
        assertEquals(listOf("1003", "Casual Leave", "Family function", "1"),
            listOf("employeeid", "leavename", "comment", "leavecount").map { request.str(it) })
        val upload = App.server.store.table("uploads").single { it.str("area") == "leave" }
        assertEquals(upload.str("imagepath"), request.str("attachmenturl"))
        assertEquals(request.str("leaverequestid"), upload.getAsJsonObject("params").str("leaverequestid"))
        assertTrue(upload.str("originalname")!!.endsWith(".jpeg"))
    }

    @Test
    fun multiDayLeaveCountsItsWorkingDays() {
        val from = monday
        assertEquals("Successfully sent!", applySickLeave(from, 2) {
            // The form reads as it is filled: the leave, From date and its day part, To date and its day part, reason,
            // recipients, attachment, Submit.
            val tops = listOf(labelTen, rowThree, labelSeven, rowTwo, labelNine, input, labelOne, rowOne, button)
                .map { IntArray(2).apply(it::getLocationOnScreen)[1] }
            assertTrue(tops.toString(), tops.zipWithNext().all { (a, b) -> a < b })
            val words = listOf("You are applying for Sick Leave", "From date: day part", "Second Half", "To date: day part",
                "First Half", "Fever", "Add recipients", "Add attachment", "Submit")
            assertEquals(words, App.allTexts(root).filter { it in words })
            App.press(labelSeven)
            App.press(labelNine)
        })
        // Monday's second half to Wednesday's first half.
        assertEquals(listOf("Sick Leave", "$from", "${from.plusDays(2)}", "3", "2", "2", "Fever"),
            listOf("leavename", "fromdate", "todate", "leavestarttypeid", "leaveendtypeid", "leavecount", "comment").map { requests.single().str(it) })
    }

    @Test
    fun multiDayLeaveIsSentWithItsAttachment() {
        assertEquals("Successfully sent!", applySickLeave(monday, 2, photo = true))
        waitFor { App.server.store.table("uploads").any { it.str("area") == "leave" } }
        val upload = App.server.store.table("uploads").single { it.str("area") == "leave" }
        assertEquals(upload.str("imagepath"), requests.single().str("attachmenturl"))
    }

    @Test
    fun leaveBeyondTheBalanceShowsTheServersMessage() {
        // Two weeks and more of working days against 8 days of Sick Leave.
        assertEquals("Insufficient Sick Leave balance: 8 days available", applySickLeave(monday, 16))
        assertTrue(requests.isEmpty())
    }

    @Test
    fun hourlyLeaveIsCountedInMinutes() {
        val form = tapCard("Short Leave").activity.binding<ScrollFormBinding2>()
        val day = monday
        pick(form.pay1) { (it as DatePickerDialog).set(day) }
        App.follow()
        pick(form.etEmployeeCode) { (it as TimePickerDialog).updateTime(10, 0) }
        pick(form.etProjectId) { (it as TimePickerDialog).updateTime(12, 0) }
        form.etName.setText("Doctor visit")
        assertEquals("Successfully sent!", App.tap(form.Submit).toast)
        assertEquals(listOf("Short Leave", "$day 10:00:00", "120"),
            listOf("leavename", "fromdatetime", "leavecount").map { requests.single().str(it) })
    }
}
