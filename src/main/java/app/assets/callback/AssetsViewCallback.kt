/*
 * Callbacks a view receives for loaded DependentModel items, a chosen value with its id and name,
 * failures and navigation actions.
 */
package app.assets.callback

import dependent.DependentModel

interface AssetsViewCallback {

    fun onItemsLoaded(items: ArrayList<DependentModel>)

    fun onSelected(value: String, id: Int, name: String)

    fun onFailure(message: String)

    fun onRefresh()

    fun onClose()

    fun onNext()

    fun onCancel()

    fun onRetry()
}
