package androidx.fragment.app

typealias u_2 = androidx.fragment.app.FragmentStatePagerAdapter
