package a8

typealias b_2 = com.google.maps.android.ui.IconGenerator
