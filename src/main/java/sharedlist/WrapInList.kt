package sharedlist

/** The receiver as a one-element, read-only list. */
fun <T> T.wrapInList(): List<T> = listOf(this)
