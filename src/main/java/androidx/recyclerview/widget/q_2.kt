package androidx.recyclerview.widget

typealias q_2 = androidx.recyclerview.widget.SnapHelper
