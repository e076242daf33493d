package app.datastore

import android.content.Context
import app.datastore.core.DataMigration
import app.datastore.core.DataStore
import app.datastore.corruption.ProducerCorruptionHandler
import app.datastore.prefs.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty

/**
 * Creates a property delegate for the Preferences DataStore with the given [name].
 *
 * @param name the base name of the file that stores the contents of this DataStore.
 * @param corruptionHandler optional corruption handler passed on to the DataStore.
 * @param produceMigrations produces the migrations passed on to the DataStore; none by default.
 * @param scope the scope passed on to the DataStore.
 *
 * @return a delegate that lazily creates a single instance of the Preferences DataStore.
 */
public fun preferencesDataStore(
    name: String,
    corruptionHandler: ProducerCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> =
    PreferencesDataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
