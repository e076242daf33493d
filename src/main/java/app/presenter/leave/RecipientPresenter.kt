/*
 * Starts the employee-list request for a ChecklistView and hands the reply to RecipientCallback,
 * which reports back through getView.
 */
package app.presenter.leave

import app.view2.ChecklistView
import io.hrms.ixnodor.AppConfig
import model2.RecipientModel
import network.ApiClient
import network.HrmsApiService
import com.google.gson.JsonObject
import session.FormState

class RecipientPresenter(private val view: ChecklistView)
{
    fun getView():ChecklistView{
        return view
    }

    fun loadRecipients(requestParam: JsonObject,selectedRecipient:ArrayList<RecipientModel>)
    {
        view.showLoading()
        val service= ApiClient.createService(HrmsApiService::class.java)
        val call=service.listEmployees(AppConfig.contentTypeJson,FormState.source,requestParam)
        // The current picks are passed along so the callback can mark them checked in the new
        // list.
        call.enqueue(RecipientCallback(selectedRecipient,this))
    }
}
