package androidx.lifecycle

typealias n0_2 = androidx.lifecycle.ViewModelProvider
