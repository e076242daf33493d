/*
 * Receives DependentsLoader's outcomes: a dependents list, an empty list, or an error with its
 * number.
 */
package dependents

import dependent.DependentModel

interface DependentsListener {

    fun showNoDependents(arrayDependents: ArrayList<DependentModel>)

    fun showError(message: String,errornumber:String)

    fun showDependents(arrayDependents: ArrayList<DependentModel>)
}
