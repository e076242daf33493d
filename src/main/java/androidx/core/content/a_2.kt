package androidx.core.content

typealias a_2 = androidx.core.content.ContextCompat
