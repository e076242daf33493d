package v4

typealias i_2 = com.google.android.gms.maps.model.Marker
