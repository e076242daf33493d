package androidx.databinding

typealias f_2 = androidx.databinding.DataBindingUtil
