/*
 * A screen implements this contract so it can show currency items, skill entries, loading state
 * and errors, and react when skills change.
 */
package app.skills.view

import app.category.model.ExpenseCurrencyModel
import model2.ApprovesModel

interface SkillsView {

    fun showItems(items: ArrayList<ExpenseCurrencyModel>)
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun showSkills(skills: ArrayList<ApprovesModel>)
    fun onSkillsChanged()
}
