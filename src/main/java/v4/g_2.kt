package v4

typealias g_2 = com.google.android.gms.maps.model.CircleOptions
