/*
 * Pairs an optional error with an optional list of shift records.
 */
package app.norririx

import employee.dashboard.ErrorModel

data class ActualNorriRixBaseModel(
        val error: ErrorModel?,
        val result: ArrayList<ActualNorriRixModel>?
)
