package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * A simple, throwing implementation of `CorruptionHandler`, for convenience.
 */
class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {

    /**
     * Rethrows, so the read or write fails and no replacement data is produced.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T = throw ex

}
