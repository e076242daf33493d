/*
 * Screen callbacks for loading indicators, error text and hiding the empty state.
 */
package app.skills

interface ExperienceLoadView {

    fun showLoading()
    fun hideLoading()

    fun showError(errorget_experiences: String)

    fun hideEmptyState()
}
