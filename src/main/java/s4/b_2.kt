package s4

typealias b_2 = com.google.android.gms.location.FusedLocationProviderClient
