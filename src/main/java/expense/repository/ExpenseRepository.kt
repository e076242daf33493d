/*
 * Forwards each fetch to the injected HrmsApiService with AppConfig's JSON content type,
 * FormState.source and the caller's params, and returns the service's EmployeeListModel unchanged.
 */
package expense.repository

import app.submission.EmployeeListModel
import io.hrms.ixnodor.AppConfig
import network.HrmsApiService
import com.google.gson.JsonObject
import session.FormState

class ExpenseRepository(private val apiService: HrmsApiService) {
    /**
     * FormState.source is read on every call, so the value stored by the latest login is the one
     * sent.
     */
    suspend fun fetchExpenses(params: JsonObject): EmployeeListModel {
        return apiService.getAllDepartments(AppConfig.contentTypeJson, FormState.source, params)
    }

    suspend fun fetchExpenseDetail(params: JsonObject): EmployeeListModel {
        return apiService.getEmployeeList(AppConfig.contentTypeJson, FormState.source, params)
    }
    suspend fun fetchExpenseSummary(params: JsonObject): EmployeeListModel {
        return apiService.getAllCompanyLocation(AppConfig.contentTypeJson, FormState.source, params)
    }
}
