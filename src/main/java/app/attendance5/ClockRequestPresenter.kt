/*
 * Backs a clock-in/clock-out request screen. loadWorkRequestTypes fetches WorkTypeRequestModel
 * options through LocationRepository and hands them to ClockRequestView. validateClockRequest
 * checks the entered dates, times, location and reason against each other and against the shift
 * window. Validation stops at the first failed rule, shows its message through the view and
 * returns false; true means every rule passed.
 */
package app.attendance5

import app.enums.DateComparison
import app.enums.TimeComparison
import app.text.AppUtils
import app.worktype.WorkTypeRequestModel
import location.LocationCallback
import location.LocationRepository
import attendanceview.ClockRequestView
import com.google.gson.JsonObject

class ClockRequestPresenter(val view: ClockRequestView) {
    /**
     * Both callbacks hide the loading indicator shown here, so either outcome clears it.
     */
    fun loadWorkRequestTypes(requestparam: JsonObject) {
        view.showLoading()
        val repository = LocationRepository()
        repository.setLocationCallback(object : LocationCallback {
            override fun onError(message: String, errorNumber: String) {
                view.hideLoading()
                view.showError(message, errorNumber)
            }
            override fun onLocationsLoaded(arrayListWorkRequestType: ArrayList<WorkTypeRequestModel>) {
                view.hideLoading()
                view.showWorkRequestTypes(arrayListWorkRequestType)
            }
        })
        repository.fetchLocations(requestparam)
    }

    fun validateClockRequest(
        clockindate: String,
        clockoutdate: String,
        clockintime: String,
        clockouttime: String,
        locationId: Int,
        message: String,
        shiftdate: String,
        shiftstarttime: String,
        shiftendtime: String,
        isDayNight : Boolean

    ): Boolean {
        // Required fields are checked in a fixed order, so only the first missing one is reported;
        // a locationId of 0 triggers the location prompt.
        if (clockindate.isEmpty()) {
            view.showMessage("Please select clockin date")
            return false
        } else if (clockoutdate.isEmpty()) {
            view.showMessage("Please select clockout date")
            return false
        } else if (clockintime.isEmpty()) {
            view.showMessage("Please select clockin time")
            return false
        } else if (clockouttime.isEmpty()) {
            view.showMessage("Please select clockout time")
            return false
        } else if (locationId == 0) {
            view.showMessage("Please select location")
            return false
        } else if (message.isEmpty()) {
            view.showMessage("Reason is required")
            return false
        } else {
            // Times are compared only when both dates are equal; when the clock-in date is
            // earlier, any pair of times passes. Each time is prefixed with its date so
            // compareTimes sees full date-time strings.
            when(AppUtils.compareDates(clockindate, clockoutdate)) {
                DateComparison.START_DATE_GREATER -> {
                    view.showMessage("clockin date cannot be greater than clockout date")
                    return false
                }
                DateComparison.DATE_EQUAL -> {
                    when (AppUtils.compareTimes("$clockindate $clockintime", "$clockoutdate $clockouttime")) {
                        TimeComparison.START_TIME_GREATER -> {
                            view.showMessage("clockin time cannot be greater than clockout time")
                            return false
                        }
                        TimeComparison.TIME_EQUAL -> {
                            view.showMessage("clockin time cannot be same as clockout time")
                            return false
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }

        // Shift start is always tied to shiftdate, even for a day-night shift. A clock-in is
        // rejected when compareTimes reports the shift start as the greater value.
        when (AppUtils.compareTimes("$shiftdate $shiftstarttime", "$clockindate $clockintime")) {
            TimeComparison.START_TIME_GREATER -> {
                view.showMessage("You cannot start your shift beyond your shift's time boundaries")
                return false
            }
            else -> {
                // A day-night shift ends on the day after the shift date
                val nextDate =
                    if (isDayNight)
                        AppUtils.addDays(shiftdate, 1)
                    else
                        shiftdate
                // Example: a day-night shift dated D that ends at 06:00 is checked against 06:00
                // on the day after D. A clock-in at 23:00 on D therefore passes this check instead
                // of being compared with 06:00 on D.
                when (AppUtils.compareTimes("$nextDate $shiftendtime", "$clockindate $clockintime")) {
                    TimeComparison.END_TIME_GREATER -> {
                        view.showMessage("You cannot start your shift beyond your shift's time boundaries")
                        return false
                    }
                    else -> {}
                }

                // Clock-out is held to the same shift end. The two boundary messages differ only
                // in which clock value crossed it.
                when (AppUtils.compareTimes("$nextDate $shiftendtime", "$clockoutdate $clockouttime")) {
                    TimeComparison.END_TIME_GREATER -> {
                        view.showMessage("You cannot end your shift beyond your shift 's time boundaries")
                        return false
                    }

                    else -> {}
                }
            }
        }
        return true
    }
}
