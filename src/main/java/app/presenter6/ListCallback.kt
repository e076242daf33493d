/*
 * List view contract receiving progress and loading-dialog toggles, messages, a DriveItem skill
 * list and a BankDetailDto language list, plus cancel and done signals.
 */
package app.presenter6

import model.BankDetailDto
import model.DriveItem

interface ListCallback {
    fun showProgress()
    fun hideProgress()
    fun onCancel()
    fun dismissLoadingDialog()
    fun showLoadingDialog()
    fun showMessage(message: String)
    fun showSkills(skillList: ArrayList<DriveItem>)
    fun showLanguages(languageList: ArrayList<BankDetailDto>)
    fun onDone()
}
