package app.dashboard.model

/**
 * Every field is non-null, so each value must be present.
 */
data class DashboardModel(
        val preferredname: String,
        val firstname: String,
        val lastname: String,
        val designationname: String,
        val mythought: String,
        val imagepath: String
)
