package v4

typealias j_2 = com.google.android.gms.maps.model.MarkerOptions
