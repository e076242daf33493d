/*
 * Declares the callbacks a custom data screen implements: loading state, messages, department
 * details, field, section and data lists, selectable items and submit success.
 */
package app.view3

import app.hr.model.DepartmentModel
import foldershare.FolderAndFileShareModel
import java.util.ArrayList
import model.SelectItemModel
import spinner.SpinnerModel

interface CustomDataView {
    fun showLoading()
    fun hideLoading()
    fun showMessage(message: String)
    fun showDetails(department: DepartmentModel)
    fun showFields(fields:ArrayList<FolderAndFileShareModel>)
    fun showSections(sections:ArrayList<SpinnerModel>)
    fun showDataList(dataList:ArrayList<SpinnerModel>)
    fun onSubmitSuccess()
    fun showItems(items: List<SelectItemModel>)
}
