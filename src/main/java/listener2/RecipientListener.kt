/*
 * Callbacks for a recipient screen: load start, the loaded commodity list and request details,
 * retry, cancel, refresh, dismiss, success, completion and errors.
 */
package listener2

import app.assets.model.CommodityModel
import app.assets.model.RequestCenterModel

interface RecipientListener {
  fun onRecipientsLoaded(commodityModel: ArrayList<CommodityModel>)
  fun onLoadStarted()
  fun onSuccess()
  fun onRetry()
  fun onCancel()
  fun onError(message: String, errorNumber: String)
  fun onComplete()
  fun onRefresh()
  fun onDismiss()
  fun onDetailsLoaded(requestCenterModel: RequestCenterModel)
}
