/*
 * Single callback that receives a ready list of DependentModel items.
 */
package app.assets.callback

import dependent.DependentModel

interface AssetsLoadCallback {

    fun onDataReady(items: ArrayList<DependentModel>)
}
