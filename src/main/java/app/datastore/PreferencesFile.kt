/*
 * Maps a DataStore name to its file by adding the .preferences_pb suffix.
 */
package app.datastore

import android.content.Context
import datastore.dataStoreFile
import java.io.File

internal fun Context.preferencesFile(name: String): File =
    dataStoreFile("$name.preferences_pb")
