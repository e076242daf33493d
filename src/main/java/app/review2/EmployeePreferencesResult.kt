/*
 * Decodes one participant type's preference entry: its id and name, whether a preference action
 * applies, and an optional list of Preference items.
 */
package app.review2

import com.google.gson.annotations.SerializedName

data class EmployeePreferencesResult(
  @SerializedName("ispreferenceaction") val isPreferenceAction: Boolean,
  @SerializedName("participanttypeid") val participantTypeID: Int,
  @SerializedName("participanttypename") val participantTypeName: String,
  @SerializedName("preference") val preference: ArrayList<Preference>?
) {
  /**
   * The preference list prints through each Preference's own toString, and prints as null when the
   * key was absent.
   */
  override fun toString(): String {
    return "EmployeePreferencesResult(isPreferenceAction=$isPreferenceAction, " +
        "participantTypeID=$participantTypeID, " +
        "participantTypeName=$participantTypeName, " +
        "preference=$preference)"
  }
}
