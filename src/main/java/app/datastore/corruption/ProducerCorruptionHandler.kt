package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * A `CorruptionHandler` that replaces corrupted data with the value returned by [produceNewData].
 */
class ProducerCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {

    /**
     * The returned value replaces the corrupted data; the producer also gets the exception.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)

}
