/*
 * Immutable record of a person's names, designation, thought text and image path.
 */
package app.dashboard.model

data class DashboardModel(
        val preferredname: String,
        val firstName: String,
        val lastName: String,
        val designationName: String,
        val mythought: String,
        val imagePath: String
)
