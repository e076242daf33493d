package androidx.fragment.app

typealias r_2 = androidx.fragment.app.FragmentPagerAdapter
