package m1

typealias f_2 = com.afollestad.materialdialogs.MaterialDialog
