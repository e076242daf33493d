package t4

typealias b_2 = com.google.android.gms.maps.CameraUpdateFactory
