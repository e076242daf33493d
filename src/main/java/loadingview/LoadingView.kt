/*
 * Callback contract for showing and hiding loading, an error message, or an empty state.
 */
package loadingview

interface LoadingView {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun showEmpty()
}
