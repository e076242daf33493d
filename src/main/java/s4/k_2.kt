package s4

typealias k_2 = com.google.android.gms.location.LocationSettingsRequest
