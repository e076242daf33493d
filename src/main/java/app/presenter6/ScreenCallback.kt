/*
 * Covers loading toggles, navigation and paging signals such as next, previous, load more and
 * back, form actions such as submit and reset, and delivery of skill and language lists.
 */
package app.presenter6

import model.BankDetailDto
import model.DriveItem

/**
 * Screen contract. The list methods take mutable ArrayLists.
 */
interface ScreenCallback {
    fun onShowLoading()
    fun onHideLoading()
    fun onRefresh()
    fun onCancel()
    fun onSubmit()
    fun onBack()
    fun onReset()
    fun showMessage(s: String)
    fun onNext()
    fun onPrevious()
    fun showSkills(skillList: ArrayList<DriveItem>)
    fun showLanguages(languageList: ArrayList<BankDetailDto>)
    fun onLoadMore()
    fun onDone()
}
