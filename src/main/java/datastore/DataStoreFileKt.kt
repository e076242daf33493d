/*
 * Builds the path of a named file under the app's private files directory, in its datastore
 * folder.
 */
package datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File = File(this.applicationContext.filesDir, "datastore/$fileName")
