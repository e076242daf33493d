package exit

import hrserver.int
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ProfileEditBinding2
import io.hrms.ixnodor.hris.requestcenter.assets.view.AssetsRequestActivity
import io.hrms.ixnodor.hris.requestcenter.assets.view.AssetsRequestListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import requests.Approvals
import start.App
import start.AppTest

/** An asset given to Meera: the request center's asset list, the request, her acknowledgement. */
class AssetRequestTest : AppTest() {
    /**
     * Walks the acknowledgement of an assigned asset. Approvals.listToAct opens the asset request
     * list for the default login, and the acknowledgement row is tapped. The request screen must
     * load through loadassetrequest. The acknowledge button is reached through the layout's data
     * binding and confirmed, and the request's status and the employee's assets are then read from
     * the store.
     */
    @Test
    fun anAssetAcknowledgedIsAssigned() {
        // Meera's Request Center (drawer), its Team Requests' Asset card: the requests for her to act on.
        val list = Approvals.listToAct(AssetsRequestListActivity::class.java, 9, "Asset", "9876543212")
        // Printed screens show up in the test output when an assertion fails.
        println(list)
        val row = "Acknowledge you have received Dell 24 Monitor from Asha Rao"
        assertTrue(list.toString(), row in list.texts)
        tapRow(list.activity.window.decorView, row)
        val request = App.follow()
        println(request)
        assertEquals(request.toString(), AssetsRequestActivity::class.java, request.activity.javaClass)
        // The exact request line with its 200 status must appear in the server log.
        assertTrue(App.server.log.toString(), "POST /api/requestcenter/loadassetrequest/ -> 200" in App.server.log)
        assertTrue(request.toString(), "MON-0015" in request.texts)
        // The binding is taken from the first child of the content view; if that root has no
        // binding, !! fails the test there.
        val binding = DataBindingUtil.findBinding<ProfileEditBinding2>(request.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        println(Approvals.confirm(binding.buttonEdit))
        // single() also requires that there is exactly one asset request in the store.
        assertEquals(2, App.server.store.table("assetrequests").single().int("requeststatusid"))
        // Asset 3 must now be linked to employee 1003.
        assertTrue(App.server.store.table("employeeassets").any { it.int("employeeid") == 1003 && it.int("assetdataid") == 3 })
    }

    @Test
    fun assetRequestRowShowsWhenItWasRequested() {
        val list = Approvals.listToAct(AssetsRequestListActivity::class.java, 9, "Asset", "9876543212")
        val requested = list.texts.filter { it.startsWith("Requested on") }
        assertEquals(list.toString(), 1, requested.size)
        // The regex needs a non-space right after "Requested on ", so an empty date fails.
        assertTrue(requested.toString(), Regex("Requested on \\S.*").matches(requested.single()))
    }
}
