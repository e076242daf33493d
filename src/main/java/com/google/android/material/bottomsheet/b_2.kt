package com.google.android.material.bottomsheet

typealias b_2 = com.google.android.material.bottomsheet.BottomSheetDialogFragment
