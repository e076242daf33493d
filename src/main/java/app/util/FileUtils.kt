/*
 * Creates a missing directory tree, throwing IOException if the path still isn't a directory.
 */
package app.util

import java.io.File
import java.io.IOException

fun ensureDirectory(location: File) {
    if (!location.exists() && !location.mkdirs()) {
        if (!location.isDirectory) {
            throw IOException("Could not create directory at $location")
        }
    }
}
