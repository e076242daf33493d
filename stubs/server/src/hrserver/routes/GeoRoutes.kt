/*
 * Stand-in for the Google Geocoding API (network/MapsClient.kt, base URL from the setting hrms.maps.url):
 * reverse geocoding of latlng "lat,lng" to the seeded places ("places": formatted_address within radius
 * metres of latitude/longitude), nearest first, in the Geocoding API's reply shape.
 */
package hrserver.routes

import com.google.gson.JsonObject
import hrserver.HrServer
import hrserver.Reply
import hrserver.Routes
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.metres
import hrserver.str

object GeoRoutes : Routes {
    override fun register(server: HrServer) = with(server) {
        get("/maps/api/geocode/json") { call ->
            val point = call.query("latlng")?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
                ?: return@get Reply(400, json("error" to json("status" to "INVALID_REQUEST",
                    "error_message" to "Invalid request. Invalid 'latlng' parameter.")))
            val results = call.store.table("places")
                .map { it to metres(point[0], point[1], it.double("latitude"), it.double("longitude")) }
                .filter { (place, distance) -> distance <= place.double("radius") }
                .sortedBy { it.second }
                .map { (place, _) -> json("formatted_address" to place.str("formatted_address"), "place_id" to place.str("placeid"),
                    "geometry" to json("location" to json("lat" to place.double("latitude"), "lng" to place.double("longitude")))) }
            Reply(200, json("results" to results, "status" to if (results.isEmpty()) "ZERO_RESULTS" else "OK"))
        }
    }

    private fun JsonObject.double(key: String) = get(key).asDouble
}
