package m1

typealias f = com.afollestad.materialdialogs.MaterialDialog
