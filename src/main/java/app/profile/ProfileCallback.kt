/*
 * Profile view contract covering messages, loading state through setLoading or the progress pair,
 * retry, and language data as Result details or SpinnerModel summaries.
 */
package app.profile

import app.contact.model2.Result
import spinner.SpinnerModel

interface ProfileCallback {
    fun showMessage(s: String)
    fun showLanguageDetails(arrayList: ArrayList<Result>)
    fun showLanguageSummaries(arrayList: ArrayList<SpinnerModel>)
    fun setLoading(isLoading: Boolean)
    fun dismissProgress()
    fun showProgress()
    fun onRetry()
}
