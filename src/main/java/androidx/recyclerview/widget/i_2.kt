package androidx.recyclerview.widget

typealias i_2 = androidx.recyclerview.widget.LinearSnapHelper
