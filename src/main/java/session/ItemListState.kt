/*
 * Singleton caching GeoFenceItem entries, with a loaded flag that starts false.
 */
package session

import geofence.GeoFenceItem

object ItemListState {
    var items: ArrayList<GeoFenceItem> = arrayListOf()
    var loaded: Boolean = false
}
