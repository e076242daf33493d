/*
 * Pairs an optional ApiError with an optional list of Participant entries.
 */
package app.question

import java.util.ArrayList
import payroll2.ApiError

data class FormParticipantModel(val error: ApiError?,val data: ArrayList<Participant>?)
