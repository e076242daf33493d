package t4

typealias e_2 = com.google.android.gms.maps.OnMapReadyCallback
