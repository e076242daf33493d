package v4

typealias m_2 = com.google.android.gms.maps.model.PolylineOptions
