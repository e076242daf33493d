/*
 * Lazily builds one Preferences DataStore per delegate and returns that same store on every later
 * read. Double-checked locking over a volatile field makes concurrent first reads create it once;
 * migrations and the backing file come from the application context.
 */
package app.datastore

import android.content.Context
import app.datastore.core.DataMigration
import app.datastore.core.DataStore
import app.datastore.corruption.ProducerCorruptionHandler
import app.datastore.prefs.PreferenceDataStoreFactory
import app.datastore.prefs.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("NotCloseable")
internal class PreferencesDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ProducerCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so a store published inside the lock is seen by threads taking the unlocked fast
     * path.
     */
    @Volatile
    private var INSTANCE: DataStore<Preferences>? = null

    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return INSTANCE ?: synchronized(lock) {
            // Rechecked under the lock, since another thread may have created the store after the
            // unlocked read.
            if (INSTANCE == null) {
                val applicationContext = thisRef.applicationContext
                INSTANCE =
                    PreferenceDataStoreFactory.create(
                        corruptionHandler = corruptionHandler,
                        migrations = produceMigrations(applicationContext),
                        scope = scope
                    ) {
                        // The file name comes from preferencesFile, which adds the .preferences_pb
                        // suffix to name.
                        applicationContext.preferencesFile(name)
                    }
            }

            INSTANCE!!
        }
    }
}
