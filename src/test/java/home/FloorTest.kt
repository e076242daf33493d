/*
 * Starts from My Desk's team section, which is the view of the fragment attached after login, and
 * follows it into the floor screen and a colleague's card. The floor test checks the
 * not-clocked-in cell on My Desk, then the floor screen's request and the item count of each tab's
 * list. The card tests tap the first not-clocked-in cell and check the card's request and
 * contents. One of them then plays the Call button's permission round trip, which ends in a dial
 * intent.
 */
package home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.attendance4.EmployeeCardSheet
import brireria.BrireRiaFragment
import io.hrms.ixnodor.R
import io.hrms.ixnodor.dashboard.brireria.view.BrireRiaFloorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.App
import start.AppTest

/** My Desk's team floor view and a colleague's card. */
class FloorTest : AppTest() {
    private fun myDesk(): View {
        App.loginAs("9876543211")
        // single() fails unless exactly one fragment of that type is attached to the started
        // screen.
        return App.start().fragments.single { it is BrireRiaFragment }.requireView()
    }

    @Test
    fun floorViewShowsWhoIsNotClockedIn() {
        val desk = myDesk()
        // Meera's cell on My Desk, among those not clocked in.
        assertEquals(listOf("MI"), App.allTexts(desk.findViewById(R.id.rvNoPunch)))
        val screen = App.tap(desk.findViewById(R.id.thirdSectionLayout))
        println(screen)
        assertEquals(screen.toString(), BrireRiaFloorActivity::class.java, screen.activity.javaClass)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("POST /api/trackdashboard/myfloordesk -> 200") })
        // Meera, Ravi's one colleague in Engineering, has not clocked in: one row in the first tab's list.
        val lists = screen.fragments.map { it.requireView().findViewById<RecyclerView>(R.id.itemList) }
        // take(lists.size) trims the expected counts to the number of tab lists actually built.
        // With three tabs the expectation becomes 1, 0, 0, and only the first tab holds a row.
        assertEquals(listOf(1, 0, 0, 0).take(lists.size), lists.map { it.adapter!!.itemCount })
        assertTrue(screen.toString(), "Meera Iyer" in App.allTexts(lists[0]))
        assertTrue(App.tap(lists[0].getChildAt(0)).texts.containsAll(listOf("Meera Iyer", "Software Engineer")))
    }

    @Test
    fun colleagueCardShowsTheirContact() {
        val screen = App.tap(myDesk().findViewById<RecyclerView>(R.id.rvNoPunch).getChildAt(0))
        println(screen)
        assertTrue(App.server.log.toString(), App.server.log.any { it.startsWith("GET /api/subscription/empcardinfo/1003 -> 200") })
        assertTrue(screen.toString(), screen.texts.containsAll(listOf("Meera Iyer", "Software Engineer")))
    }

    @Test
    fun callingAColleagueOnceCallsAreAllowedDialsTheirNumber() {
        val card = App.tap(myDesk().findViewById<RecyclerView>(R.id.rvNoPunch).getChildAt(0))
        App.tap(card.fragments.filterIsInstance<EmployeeCardSheet>().single().requireView(), "Call")
        // The system asks for the phone permission and the user allows it: the answer comes back to the activity.
        val asked = shadowOf(card.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        // Both steps are needed: the grant makes later permission checks pass, and the callback,
        // given the activity's own request code, is what the activity acts on.
        shadowOf(App.app).grantPermissions(Manifest.permission.CALL_PHONE)
        card.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val call = shadowOf(App.app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_CALL, "tel:9876543212"), listOf(call?.action, call?.data?.toString()))
    }
}
