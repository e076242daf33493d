/*
 * Parses a PreferenceMap from a stream and turns protobuf parse failures into CorruptionException,
 * keeping the original exception as its cause; other exceptions, such as IOException, propagate
 * unchanged.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

internal class PreferencesSerializer {

    companion object ProtoReader {
        @Throws(CorruptionException::class)
        fun readPreferences(input: InputStream): PreferencesProto.PreferenceMap {
            try {
                return PreferencesProto.PreferenceMap.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Unable to parse preferences proto.", e)
            }
        }
    }
}
