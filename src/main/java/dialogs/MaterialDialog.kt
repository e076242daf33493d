package dialogs

typealias MaterialDialog = com.afollestad.materialdialogs.MaterialDialog
