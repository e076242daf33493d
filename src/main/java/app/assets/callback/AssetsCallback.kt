/*
 * Callbacks for loading contact Result items, with loading, completion, error and hide notices.
 */
package app.assets.callback

import app.contact.model2.Result

interface AssetsCallback {

    fun onAssetsLoaded(assets: ArrayList<Result>)

    fun showLoading()

    fun onComplete()

    fun onError(message: String)

    fun onHide()
}
