/*
 * Abstract storage of long values by string key, reporting whether writes succeed.
 */
package app.util

interface KeyValueStore {
    fun getLong(key: String, defaultValue: Long): Long

    fun putLong(key: String, value: Long): Boolean
}
