package s4

typealias l_2 = com.google.android.gms.location.LocationSettingsResponse
