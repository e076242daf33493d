package s4

typealias i_2 = com.google.android.gms.location.LocationCallback
