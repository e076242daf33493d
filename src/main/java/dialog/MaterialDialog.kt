package dialog

typealias MaterialDialog = com.afollestad.materialdialogs.MaterialDialog
