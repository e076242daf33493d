package exit

import android.content.Intent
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
    @Test
    fun anAssetAcknowledgedIsAssigned() {
        App.loginAs("9876543212")
        // The Intent the Pending tab's asset card builds (its spinner has no entries in this build).
        App.start().activity.startActivity(Intent(App.app, AssetsRequestListActivity::class.java).putExtra("employeerequesttypeid", 1)
            .putExtra("requeststatusid", 1).putExtra("requestsectionid", 9).putExtra("ismyrequest", false).putExtra("displayName", "Asset"))
        val list = App.follow()
        println(list)
        val row = "Acknowledge you have received Dell 24 Monitor from Asha Rao"
        assertTrue(list.toString(), row in list.texts)
        tapRow(list.activity.window.decorView, row)
        val request = App.follow()
        println(request)
        assertEquals(request.toString(), AssetsRequestActivity::class.java, request.activity.javaClass)
        assertTrue(App.server.log.toString(), "POST /api/requestcenter/loadassetrequest/ -> 200" in App.server.log)
        assertTrue(request.toString(), "MON-0015" in request.texts)
        val binding = DataBindingUtil.findBinding<ProfileEditBinding2>(request.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        println(Approvals.confirm(binding.buttonEdit))
        assertEquals(2, App.server.store.table("assetrequests").single().int("requeststatusid"))
        assertTrue(App.server.store.table("employeeassets").any { it.int("employeeid") == 1003 && it.int("assetdataid") == 3 })
    }
}
