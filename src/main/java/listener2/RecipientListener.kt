package listener2

import app.assets.model.CommodityModel
import app.assets.model.RequestCenterModel

/**
 * Callbacks for loading request recipients and request details, and for the lifecycle of that
 * load.
 */
interface RecipientListener {
  fun onRecipientsLoaded(commodityModel: ArrayList<CommodityModel>)
  fun onStart()
  fun onSuccess()
  fun onRetry()
  fun onCancel()
  /**
   * Key and message may both be null, so implementations must handle either being missing.
   */
  fun onError(key:String?,message:String?)
  fun onComplete()
  fun onRefresh()
  fun onDismiss()
  fun onDetailsLoaded(requestCenterModel: RequestCenterModel)
}
