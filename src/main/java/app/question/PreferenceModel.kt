package app.question

import java.io.Serializable

/**
 * Only imagePath and emailID are nullable. Unlike in Participant, fullName and designationName
 * must be non-null here.
 * Serializable, since PreferenceListFragment keeps the list in its arguments Bundle.
 */
data class PreferenceModel(
        val employeeID: Int,
        val fullName: String,
        val imagePath: String?,
        val emailID: String?,
        val participantTypeID: Int,
        val isPrimaryManager: Boolean,
        val isSecondaryManager: Boolean,
        val isManagersManager: Boolean,
        val isSecondaryManagerReportee: Boolean,
        val participantTypeName: String,
        val primaryMobile: String,
        val designationID: Int,
        val designationName: String,
        val doj: String) : Serializable
