package payroll2

import t7.c_2

/**
 * One file attached to a declared value; path is appended to the file base URL when the file is
 * shown or downloaded.
 */
data class AttachmentModel(
    @c_2("path")
    val path: String
)
