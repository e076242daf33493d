/*
 * Screen contract for an experience list: loading and empty-state toggles, SkillsModel items,
 * errors, and delete results tied to a row position.
 */
package app.skills

import app.skills.model.SkillsModel

interface ExperienceView {
    fun showLoading()
    fun showEmptyState()

    fun showExperiences(arrayofExperience: ArrayList<SkillsModel>)
    fun hideLoading()
    fun hideEmptyState()
    fun showError(errorget_experiences: String)

    fun showDeleteResult(msg: String, position: Int, result: String)
    fun onDeleteDone()
}
