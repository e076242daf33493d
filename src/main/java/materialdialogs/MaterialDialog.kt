package materialdialogs

typealias MaterialDialog = com.afollestad.materialdialogs.MaterialDialog
