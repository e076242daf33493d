package app.notification

/**
 * The message of a notification; text is its body, empty when the server sends none.
 */
data class NotificationMessage(
    val text: String
)
