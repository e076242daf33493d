package geofence

/**
 * One attendance device policy from the mobile-punch init call. isEnabled: the policy allows
 * marking attendance from this device; isGeoFenceEnabled: punches are limited to the radius around
 * latitude/longitude; isGpsEnabled: the punch needs GPS; isOutsideRadiusAllowed: a punch outside
 * the radius is still accepted. latitude, longitude and radius are the raw strings of the response.
 */
data class GeoFenceItem(
    val devicePolicyId: String,
    val isEnabled: Boolean,
    val isGeoFenceEnabled: Boolean,
    val isGpsEnabled: Boolean,
    val latitude: String?,
    val longitude: String?,
    val radius: String?,
    val isAutoPunch: Boolean,
    val isOutsideRadiusAllowed: Boolean
)
