package app.account

import payroll2.ApiError

/**
 * Loading the partner offer gives either the offer or the ApiError.
 */
sealed class OffersState {
    data class Success(val offer: OfferModel) : OffersState()
    data class NetworkError(val error: ApiError) : OffersState()
}
