/*
 * Ties one participant type's ID and name to its nullable PreferenceModel list and action flag.
 */
package app.question

data class EmployeePreferencesResultModel(
    val isPreferenceAction:Boolean,
    val participantTypeID:Int,
    val participantTypeName:String,
    val preference:ArrayList<PreferenceModel>?
)
