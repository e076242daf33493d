/*
 * Presenter holding a DashboardView reference, but its body declares no members.
 */
package app.dashboard

import io.hrms.ixnodor.hris.requestcenter.dashboard.view.DashboardView

class RequestCenterDashboardPresenter(private val view: DashboardView) {

}
