/*
 * Callbacks for an education screen: grade options as SkillEditModel items, progress, plain errors
 * and numbered API errors.
 */
package education.view

import app.skilledit.SkillEditModel

interface EducationView {
    fun showGrades(grades:ArrayList<SkillEditModel>)
    fun hideProgress()
    fun showProgress()
    fun showError(it: String)
    fun showApiError(name: String, number: Int, message: String)

}
