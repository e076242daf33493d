package t4

typealias c_2 = com.google.android.gms.maps.GoogleMap
