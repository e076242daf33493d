package m1

typealias MaterialDialog = com.afollestad.materialdialogs.MaterialDialog
