/*
 * Empty interface that RequestCenterDashboardActivity implements; it declares no members.
 */
package io.hrms.ixnodor.hris.requestcenter.dashboard.view

interface DashboardView {

}
