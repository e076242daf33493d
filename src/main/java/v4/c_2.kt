package v4

typealias c_2 = com.google.android.gms.maps.model.BitmapDescriptorFactory
