/*
 * Tests self-onboarding from the cards on the login screen: card 0 leads to the company-code form,
 * and card 1 to the existing-joinee OTP form. card() opens the chosen card. The tests then fill
 * the forms by id and check the server log or store and the screen reached.
 */
package auth

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import io.hrms.ixnodor.R
import io.hrms.ixnodor.newemployee.view.ExistingEmployeeOTPActivity
import hrserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.App
import start.AppTest
import start.Screen

/** The job: self-onboarding from LoginActivity's two cards (new joinee, existing new joinee). */
class OnboardingTest : AppTest() {
    /**
     * Scrolls so the holder for the position gets bound, runs App.follow, then taps the clickable
     * view inside the item. findViewHolderForAdapterPosition returns null for an unbound position,
     * and !! fails the test on that.
     */
    private fun card(position: Int): Screen {
        val list = App.start().activity.findViewById<RecyclerView>(R.id.country_list)
        list.scrollToPosition(position)
        App.follow()
        return App.tap(App.clickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!)
    }

    @Test
    fun companyCodeOpensTheJoiningFormAndTheNewJoineeSavesTheProfile() {
        val code = card(0).activity
        code.findViewById<EditText>(R.id.companyCodeInput).setText("EXIND")
        val screen = App.tap(code.findViewById(R.id.companyCodeSubmit))
        // The typed code becomes the last path segment of the verification GET.
        assertTrue(App.server.log.toString(), "GET /api/employee/verifysubscriptionotpformobile/EXIND -> 200" in App.server.log)
        assertTrue(screen.toString(), "Welcome to Example Industries" in screen.texts)
        val form = screen.activity
        // The form's fields as NewEmployeeActivity.buildEmployeeParams reads them.
        mapOf(R.id.phone_input to "Kiran", R.id.address_input to "Shah", R.id.email_input to "kiran.shah@example.com",
            R.id.notes_input to "9876500001").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        // Month 4 is passed and the server stores 1996-5-12. DatePicker months are zero-based, so
        // the app adds one and sends the month without zero-padding.
        App.pickDate(form.findViewById(R.id.name_input), 1996, 4, 12)
        val next = App.tap(form.findViewById(R.id.save_button))
        assertTrue("$next${App.server.log}", "POST /api/employee/insertbasicemployee -> 200" in App.server.log)
        // Looks the joinee up by the e-mail typed into the form; !! fails the test if no login was
        // stored.
        val joinee = App.server.store.findLogin(null, "kiran.shah@example.com")!!
        assertEquals("1996-5-12", joinee.str("dateofbirth"))
        // The profile screen is compared by simple class name only.
        assertEquals(next.toString(), "ProfileActivity", next.activity.javaClass.simpleName)
    }

    @Test
    fun emptyCompanyCodeShowsTheCodesMessage() {
        val code = card(0).activity
        // An empty code is refused with a toast, read from the Screen that tap returns.
        assertEquals("Please add company code", App.tap(code.findViewById(R.id.companyCodeSubmit)).toast)
    }

    @Test
    fun existingJoineeVerifiesTheOtpSentToTheMobile() {
        val existing = card(1).activity
        existing.findViewById<EditText>(R.id.existingPhoneInput).setText("9876543212")
        val otpScreen = App.tap(existing.findViewById(R.id.existingSubmit)).activity
        assertEquals(ExistingEmployeeOTPActivity::class.java, otpScreen.javaClass)
        // Same pattern as the login OTP: the newest otps row, one digit per box, then follow after
        // the last digit.
        val otp = App.server.store.table("otps").last().str("otp")!!
        listOf(R.id.edit_text_one, R.id.edit_text_two, R.id.edit_text_three, R.id.edit_text_four)
            .forEachIndexed { i, id -> otpScreen.findViewById<EditText>(id).setText(otp[i].toString()) }
        val next = App.follow()
        assertTrue(App.server.log.toString(), "POST /api/sms/verifyotp/ -> 200" in App.server.log)
        assertEquals(next.toString(), "ProfileActivity", next.activity.javaClass.simpleName)
    }
}
