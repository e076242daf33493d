/*
 * Stand-in HR server (see HrServer.kt): the routes the app's start calls, the app version check
 * (getAllAppVersions), the token refresh (refreshToken) and the analytics beacon (sendAnalyticsBeacon).
 */
package hrserver.routes

import com.google.gson.JsonObject
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.Reply
import hrserver.Routes
import hrserver.int
import java.util.Base64

object CoreRoutes : Routes {
    /** A 1x1 transparent GIF, the beacon's answer. */
    private val pixel = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7")

    override fun register(server: HrServer) = with(server) {
        // The versions released for an app type and release type, newest first.
        get("/api/superuser/getallappversion/{apptypeid}/{releasetype}") { call ->
            val type = call.intParam("apptypeid")
            val release = call.intParam("releasetype")
            ok(call.store.table("appversions")
                .filter { it.int("apptypeid") == type && it.int("releasetype") == release }
                .sortedByDescending { it.int("appversionid") })
        }

        // A new access token for the login that holds this refresh token.
        post("/api/refreshtoken") { call ->
            val session = call.store.refresh(call.field("logininfoid")?.toIntOrNull(), call.field("refreshtoken"))
            ok(listOf(call.store.tokenJson(session)))
        }

        // Each beacon is kept (table "beacons") and answered with a pixel.
        get("/api/beacon/get/beacon.gif") { call ->
            call.store.table("beacons") += JsonObject().apply {
                for (key in listOf("or", "pe", "se", "so", "su", "ap", "key")) addProperty(key, call.query(key))
            }
            Reply(200, pixel, "image/gif")
        }
    }
}
