package s4

typealias j_2 = com.google.android.gms.location.LocationServices
