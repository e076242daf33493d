/*
 * Carries either an error or a list of today's logs as one value.
 */
package attendance

import employee.dashboard.ErrorModel

class TodaysLogsBundle(val source:ErrorModel?,
                            val logs:ArrayList<TodaysLogsModel>?)
