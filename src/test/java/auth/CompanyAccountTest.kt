/*
 * Covers the mobile-number lookup when the server has a choice to offer: a second subscription for
 * the same number, or SSO enabled on the company. Both tests seed App.server.store first and then
 * call the shared findAccount step, so the seeding must come before App.start. The assertions
 * follow the screens the lookup leads to.
 */
package auth

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.model2.LoginDetails
import com.google.gson.JsonObject
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.NewDashboardActivity
import io.hrms.ixnodor.loginmodule.ssologin.view.SSOLoginActivity
import io.hrms.ixnodor.loginmodule.view.ChooseLoginMethodActivity
import io.hrms.ixnodor.loginmodule.view.SelectSubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.App
import start.AppTest
import start.Screen

/** The jobs: a mobile number with accounts at several companies; company SSO login. */
class CompanyAccountTest : AppTest() {
    /**
     * Shared first step: it types the mobile number that the seeded rows use, submits, and returns
     * whatever Screen the lookup leads to.
     */
    private fun findAccount(): Screen {
        val login = App.start().activity
        login.findViewById<android.widget.EditText>(R.id.et_mobile_number).setText("9876543212")
        return App.tap(login.findViewById(R.id.btnSubmit))
    }

    @Test
    fun mobileWithSeveralCompaniesListsThemToPickOne() {
        App.server.store.table("othersubscriptions").add(JsonObject().apply {
            // Every property of the stored company row is copied first, so the new row differs
            // only in the fields set next; addProperty replaces the copied id and name.
            App.server.store.company.entrySet().forEach { add(it.key, it.value) }
            addProperty("subscriptionid", 202); addProperty("subscriptionname", "Other Works"); addProperty("employeeid", 77)
            addProperty("callingcode", "91"); addProperty("mobilenumber", "9876543212")
        })
        val list = findAccount()
        assertEquals(list.toString(), SelectSubscriptionActivity::class.java, list.activity.javaClass)
        assertTrue(list.toString(), list.texts.containsAll(listOf("Example Industries", "Other Works")))
        val rows = list.activity.findViewById<ViewGroup>(R.id.subscriptionList)
        val methods = App.tap(rows, "Other Works").activity
        assertEquals(ChooseLoginMethodActivity::class.java, methods.javaClass)
        // The chosen row's subscription id travels as a string inside the LoginDetails parcel, and
        // single() requires that it is the only subscription there.
        assertEquals("202", methods.intent.getParcelableExtra<LoginDetails>("logindetails")!!.subscriptions.single().subscriptionId)
    }

    @Test
    fun companySsoTokenLogsIn() {
        // Enabling SSO on the company row is what makes the method screen offer the SSO button
        // checked below.
        App.server.store.company.apply { addProperty("isssoenable", true); addProperty("sso_url", "https://idp.example.org/login") }
        App.server.store.table("ssotokens").add(JsonObject().apply { addProperty("token", "idp-7"); addProperty("employeeid", 1003) })
        val methods = findAccount()
        assertTrue(methods.toString(), "Login with SSO" in methods.texts)
        val sso = App.tap(methods.activity.findViewById(R.id.ssoButton))
        assertEquals(sso.toString(), SSOLoginActivity::class.java, sso.activity.javaClass)
        // Searches the view tree depth-first for the first WebView and returns null when there is
        // none; the !! below turns that into a test failure.
        fun web(v: View): WebView? = v as? WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        // The identity provider sends the browser back to the company's subdomain with the token.
        val view = web(sso.activity.window.decorView)!!
        // Calls the WebView's client directly with the return URL, as a redirect would; the token
        // at the end of the path matches the seeded ssotokens row.
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://example.ixnodor.io/sso/idp-7")
        val dashboard = App.follow()
        // A 200 from loginbytoken shows the token was accepted before the dashboard is checked.
        assertTrue(App.server.log.toString(), "POST /api/subscription/loginbytoken -> 200" in App.server.log)
        assertEquals(dashboard.toString(), NewDashboardActivity::class.java, dashboard.activity.javaClass)
    }
}
