/*
 * Outcome of an FAQ fetch: the FAQ list, or an ApiError.
 */
package helpdata

import payroll2.ApiError

sealed class FaqResult {
    data class Success(val faqs: List<FaqItem>) : FaqResult()
    data class NetworkError(val error: ApiError) : FaqResult()
}
