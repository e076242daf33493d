package app.account

import payroll2.ApiError

/**
 * Loading the partner account stats gives either the stats or the ApiError.
 */
sealed class StatsState {
    data class Success(val stats: Stats) : StatsState()
    data class NetworkError(val error: ApiError) : StatsState()
}
