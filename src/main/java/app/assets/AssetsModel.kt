/*
 * Pairs an optional ApiError with an optional list of asset details.
 */
package app.assets

import payroll2.ApiError

data class AssetsModel(

        val error: ApiError?,

        val assetsDetailsModel: List<AssetsDetailsModel>?

)
