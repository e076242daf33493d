/*
 * Holds one exit reason with its type, usage count and flags; only isSelected can change after
 * creation.
 */
package app.privatia

data class ExitReasonTypeModel(
    val subscriptionexitreasonid: Int,
    val reason: String,
    val reasontypeid: Int,
    val timesused: Int,
    val isdefault: Boolean,
    val isactive: Boolean,
    var isSelected: Boolean,
)
