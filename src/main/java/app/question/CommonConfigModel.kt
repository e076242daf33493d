/*
 * Pairs an optional error with optional common configuration data; either may be null.
 */
package app.question

import employee.dashboard.ErrorModel

data class CommonConfigModel(
    val error: ErrorModel?,
    val data: CommonConfigResultModel?
)
