/*
 * Holds the data for one notification-center entry; one field can change after construction and
 * one field may be null.
 */
package app.notification

/**
 * Only isExpanded is a var, so it alone can be reassigned on an existing instance; requestCode is
 * the only nullable field.
 */
data class NotificationCenterModel(
    val fullcount: String,
    val notificationid : String,
    val entityid : String,
    val subentityid : String,
    val message: NotificationMessage,
    val notifiedon : String,
    val addeddate : String,
    var isExpanded : Boolean,
    val isDateDisplay : Boolean,
    val header: String,
    val notificationIcon: Int,
    val requestCode: String?
)
