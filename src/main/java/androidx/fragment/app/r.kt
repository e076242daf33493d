package androidx.fragment.app

typealias r = androidx.fragment.app.FragmentPagerAdapter
