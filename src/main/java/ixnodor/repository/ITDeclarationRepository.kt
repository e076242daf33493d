/*
 * Reads cities, declaration setup, declaration logs and employee IT declarations through
 * HrmsApiService, and saves or creates declarations through it. Every call puts the JSON content
 * type and FormState.source first. Only fetchCities switches to the injected dispatcher; every
 * other method runs in whatever context the caller uses. Results and exceptions pass through
 * unchanged.
 */
package ixnodor.repository

import payroll2.CityResponse
import io.hrms.ixnodor.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HrmsApiService
import payroll2.DeclarationInit
import payroll2.EmployeeITDeclaration
import payroll2.ITDecSubViewLogsModel
import payroll2.ResponseModel
import com.google.gson.JsonObject
import session.FormState

/**
 * dispatcher defaults to Dispatchers.IO and is used only by fetchCities, so passing a different
 * dispatcher changes where that one call runs.
 */
class ITDeclarationRepository(

    private val apiService: HrmsApiService,

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun fetchCities(): CityResponse = withContext(dispatcher) {
        apiService.getCities(AppConfig.contentTypeJson, FormState.source)
    }

    /**
     * employeeName goes through toInt here, so a non-numeric value throws NumberFormatException
     * before the request is sent.
     */
    suspend fun fetchDeclarationLogWithCycle(
        typeId: Int,
        id: Int
    ): ITDecSubViewLogsModel = apiService.getDeclarationLogWithCycle(
        AppConfig.contentTypeJson, FormState.source,
        typeId, FormState.employeeName.toInt(), id
    )

    suspend fun fetchDeclarationInit(
        params: JsonObject
    ): DeclarationInit = apiService.getDeclarationInit(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    suspend fun fetchEmployeeItDeclaration(
        params: JsonObject
    ): EmployeeITDeclaration = apiService.getEmployeeItDeclaration(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    suspend fun saveDeclarationSubmission(
        params: JsonObject
    ): ResponseModel = apiService.saveDeclarationSubmission(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )

    suspend fun createEmployeeItDeclaration(
        params: JsonObject
    ): ResponseModel = apiService.createEmployeeItDeclaration(
        AppConfig.contentTypeJson,
        FormState.source,
        params
    )
}
