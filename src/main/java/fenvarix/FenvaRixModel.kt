/*
 * Result holder that pairs an ApiError with a recipient list; either one may be null.
 */
package fenvarix

import payroll2.ApiError

data class FenvaRixModel(
  val error: ApiError?,
  val recipients:List<FenvaRixDataModel>?
)
