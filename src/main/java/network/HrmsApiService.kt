/*
 * Declares the HTTP contract for the HRMS backend as a Retrofit interface: each method pairs one
 * verb and path with its arguments, and Retrofit builds the implementation from these annotations
 * when the service is created. Most methods take the Content-Type and Authorization header values
 * as per-call arguments, so the interface holds no session state and the caller supplies the token
 * on every request. Two return styles sit side by side: methods returning Call<ResponseBody> send
 * nothing until execute() or enqueue() and leave parsing to the caller, while suspend methods run
 * when awaited, convert a 2xx body to a model and throw on any other status. Several server routes
 * are declared more than once with different body or return types, so one route can be reached
 * either raw or typed. Bodies of any declared type are serialized by the converter registered when
 * the service is created.
 */
package network

import appversion.model.AppVersionResponseParser
import app.assetrequest.AssetRequestActionRequest
import app.assetrequest.AssetsLoadRequestParser
import app.assetrequest.AssetsRequestListRequestParser
import app.assets2.AssetsLoadRequestResponseParser
import app.assets2.AssetsRequestListResponseParser
import app.assets.AssetsResponse
import attendance3.ActualNorriRixRequest
import attendance3.MarkAttendanceRequest
import attendance3.NotifyNoAddressRequest
import attendance3.TodaysLogsRequest
import app.attendance3.ActualNorriRixResponseParser
import app.attendance3.EmpCurrentShiftDateResponseParser
import app.attendance3.MarkAttendanceResponseParser
import app.attendance3.TodaysLogsResponseParser
import document.CheckUniqueDocumentNameRequest
import soltenex.SolteNexRequest
import app.hr.response.EmployeeCardInfoResponse
import app.hr.response.GeoLocationAddressResponse
import app.hr.response.IsEmployeeManagerResponse
import app.hr.response.MySolteNexResponse
import app.hr.response.UpcomingEventResponse
import response.UpcomingHolidayResponseParser
import hrms.HrmsPolicyDocumentResponseParser
import app.jupiter.response.JupiterAssetsResponse
import app.jupiter.response.JupiterFaqResponse
import payroll.parser.OfferResponse
import payroll.parser.StatsResponse
import app.leave.response.LeaveInitResponseParser
import noticeboard.NoticeBoardResponse
import noticeboard.request.NoticeBoardReactionRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import payroll2.ApiResponse
import payroll2.ChooseTaxRegimeModel
import payroll2.DeclarationInit
import payroll2.EmployeeFlexibleBenefitModel
import payroll2.EmployeeITDeclaration
import payroll2.ErrorResultListModel
import payroll2.ExtraDeductionLogDetailsModel
import payroll2.ExtraDeductionResponse
import payroll2.ExtraPaymentDetailsModel
import payroll2.ExtraPaymentModel
import payroll2.FbpViewLogsModel
import payroll2.FileUploadModel
import payroll2.FlexibleBenefitModel
import payroll2.Form12BModel
import payroll2.ITDecSubViewLogsModel
import payroll2.IncomeTaxSlabDetailsModel
import payroll2.LoanLogsDetailsModel
import payroll2.LoanResponse
import payroll2.PaySlipDetailsModel
import payroll2.PaySlipViewDownloadDetails
import payroll2.PayrollConfigModel
import payroll2.ResponseModel
import payroll2.SalaryAdvanceDetailsModel
import payroll2.SalaryAdvanceModel
import payroll2.SalaryChangesDateModel
import payroll2.SalaryCycleModel
import payroll2.SalaryDetailsResponse
import payroll2.TaxSheetDetailsModel
import policy.AttendancePolicyRequest
import request.LoginRequest
import app.response2.RequestCodeResponse
import fenvarix.RecipientListResponse
import fenvarix.FenvaRixRequestParser
import payroll2.CityResponse
import app.response.EmpHRADetailsResponseParser
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import app.review.EmployeePreferencesRequest
import app.review.EmployeeUnderReviewListRequest
import app.review.GetEmployeeReviewRequest
import app.review.GetFormParticipantRequest
import app.review.SubmitFeedbackFormRequest
import app.review2.CommentResponse
import app.review2.CommonConfigResponseParser
import app.review2.EmployeePreferencesResponseParser
import app.review2.EmployeeReviewResponseParser
import app.review2.EmployeeUnderReviewListResponseParser
import app.review2.FeedBackFormResponseParser
import app.review2.FormDetailResponse
import app.review2.FormParticipantResponseParser
import app.review2.PerformCycleResponseParser
import app.review2.RatingScaleResponseParser
import app.review2.ReviewStatusResponse
import app.review2.SectionChartResponse
import app.review2.VoteResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.submission.EmployeeListModel
import app.submission.FBPDetailsModel
import app.submission.ITDeclarationRequestModel
import app.submission.PayrollEmpRequestListModel
import app.submission.SubmissionRequestModel

/**
 * Retrofit interface for the HRMS backend API.
 */
@Suppress("FunctionName")
interface HrmsApiService {

    /**
     * The Authorization value goes out exactly as passed, because Retrofit adds no scheme word, so
     * any prefix must already be in the string. Retrofit treats a Content-Type argument as the
     * body's media type, and a malformed value makes the request fail when the call runs with
     * IllegalArgumentException.
     */
    @POST("/api/account/login")
    fun login(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The subdomain is percent-encoded into a single path segment, so a '/' or '%' inside it is
     * escaped rather than adding a segment. An unsuccessful status still yields a Response whose
     * body() is null and whose errorBody() carries the reply.
     */
    @GET("/api/subscription/verifysubscription/{subdomain}")
    fun verifySubscription(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("subdomain") subdomain: String
    ): Call<ResponseBody>

    /**
     * This route ends with a slash and updatePassword posts to the same words without it; the
     * server receives two distinct URLs, and both methods send a JsonObject and return the raw
     * body.
     */
    @POST("/api/account/changepassword/")
    fun changePassword(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * When awaited, a 2xx reply is converted to EmployeePreferencesResponseParser, a non-2xx
     * status throws retrofit2.HttpException and a transport failure throws IOException, so callers
     * catch exceptions instead of reading a status code. The same holds for every other suspend
     * method with a model return type.
     */
    @POST("/api/perform/getemployeepreference")
    suspend fun getEmployeePreference(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: EmployeePreferencesRequest
    ): EmployeePreferencesResponseParser

    /**
     * fetchAllDorraNixByEmpId and listAllDorraNixByEmpId post to this same path. This variant
     * takes a TodaysLogsRequest and returns the parsed model, while those two take JsonObject and return
     * the raw body.
     */
    @POST("/api/attendance/allpunchlogbyempid")
    suspend fun getAllDorraNixByEmpId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: TodaysLogsRequest
    ): TodaysLogsResponseParser

    /**
     * Music entries are read here, written through insertUpdateEmployeeMusic and removed through
     * deleteEmployeeMusic by id.
     */
    @POST("/api/employee/getempallmusic/")
    fun getEmployeeAllMusic(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Acts on a compensator-dashboard request; getCompensatorRequests and
     * getCompensatorRequestCount read that dashboard filtered by a request status id passed as a
     * string segment.
     */
    @POST("/api/expense/compensatordashboard/actionrequest")
    fun actionCompensatorRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Typed form of the request-list route: AssetsRequestListRequestParser is serialized as the
     * body and the reply converted. fetchEmpRequestList posts to the same words without the
     * trailing slash.
     */
    @POST("/api/requestcenter/emprequestlist/")
    suspend fun getEmpRequestList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: AssetsRequestListRequestParser
    ): AssetsRequestListResponseParser

    /**
     * Lists loans from a JsonObject filter; getLoanLogs reads one loan's log by its Int id and the
     * employee id as path segments instead of a body.
     */
    @POST("/api/payroll/loansbyempid/")
    suspend fun getEmployeeLoans(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): LoanResponse

    /**
     * Path order is empid, then limit, then offset, all strings: limit "10" and offset "20" give
     * .../getemployeeasset/{empid}/10/20. getNotificationList and getDriveInfo put offset before
     * limit, so arguments must follow each declaration.
     */
    @GET("/api/asset/getemployeeasset/{empid}/{limit}/{offset}")
    suspend fun getEmployeeAssets(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empid") empId: String,
        @Path("limit") limit: String,
        @Path("offset") offset: String
    ): AssetsResponse

    /**
     * Loads an auto request from a JsonObject; actionAutoRequest posts the action on one to its
     * own route, and both return the raw body.
     */
    @POST("/api/requestcenter/loadautorequest")
    fun loadAutoRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Creates or updates a language entry from the body; updateEmployeeLanguage instead takes only
     * an id in the path and posts no body.
     */
    @POST("/api/employee/insertupdateemplanguage")
    fun insertUpdateEmployeeLanguage(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Returns the raw expense-book body; getExpensePassbook posts the same kind of JsonObject to
     * the sibling passbook route.
     */
    @POST("/api/expense/expensedashboard/expensebook/")
    fun getExpenseBook(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * A Boolean path value is written with toString, so true yields
     * /api/checklist/empchecklist/true. getChecklistById adds the checklist id as one more segment
     * after this flag.
     */
    @GET("/api/checklist/empchecklist/{isShareCheckList}")
    fun getEmployeeCheckList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("isShareCheckList") isShareCheckList: Boolean
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and converts the reply to ITDeclarationRequestModel.
     */
    @POST("/api/payroll/getdeclarationrequestdetails")
    suspend fun getDeclarationRequestDetails(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ITDeclarationRequestModel

    /**
     * One of the exit routes together with exitRequest, getExitReason, exitApproval,
     * loadExitRequest and isExitActionAllowed; like them it returns the raw body for the caller to
     * parse.
     */
    @POST("/api/exit/employeeexitpolicy/")
    fun getEmployeePrivaTia(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Takes only the two headers; GET sends no body, and the reply converts to
     * RatingScaleResponseParser.
     */
    @GET("/api/perform/getratingscale")
    suspend fun getRatingScale(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): RatingScaleResponseParser

    /**
     * Posts an action on an expense request; createExpenseRequest and loadExpenseRequest create
     * and load such requests on sibling request-center routes.
     */
    @POST("/api/requestcenter/actionexpenserequest")
    fun actionExpenseRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Returns the typed city list with no filter; getCityByStateId returns the raw body for the
     * cities of one state id.
     */
    @GET("/api/superuser/getcities")
    suspend fun getCities(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): CityResponse

    /**
     * The employee id is a string placed as the final path segment; the reply converts to
     * EmployeeCardInfoResponse.
     */
    @GET("/api/subscription/empcardinfo/{employeeid}")
    suspend fun getEmployeeCardInfo(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeid") employeeId: String
    ): EmployeeCardInfoResponse

    /**
     * getCurrentShift sends the same GET and converts the reply to
     * EmpCurrentShiftDateResponseParser; this form leaves the body raw and sends only when
     * executed or enqueued.
     */
    @GET("/api/attendance/empcurrentshift")
    fun getEmployeeCurrentShift(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Loads one probation request by its id segment; actionEmpProbationRequest posts the action
     * taken on it as a JsonObject.
     */
    @GET("/api/requestcenter/empprobationrequest/{requestid}")
    fun getEmployeeProbationRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("requestid") requestId: String
    ): Call<ResponseBody>

    /**
     * Custom-data routes work as a group: this one and getCustomDataList post filters,
     * getCustomDataById reads one entry by Int id, and configEmployeeCustomData posts
     * configuration.
     */
    @POST("/api/subscription/getemployeecustomdata/")
    fun getEmployeeCustomData(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts Form 12B data and converts the reply to ResponseModel; getEmployeeFormTwelveB is the
     * matching GET keyed by employee id.
     */
    @POST("/api/payroll/createempformtwelveb")
    suspend fun createEmployeeFormTwelveB(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ResponseModel

    /**
     * DELETE sends no body here; the id is the only input, percent-encoded into the last segment.
     */
    @DELETE("/api/employee/deleteempmedical/{employeemedicalconditionid}")
    fun deleteEmployeeMedical(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeemedicalconditionid") employeeMedicalConditionId: String
    ): Call<ResponseBody>

    /**
     * Education entries are removed by deleteEmployeeEducation, which is a POST with only a path
     * id, not a DELETE like most other removals here.
     */
    @POST("/api/employee/insertupdateempeducation")
    fun insertUpdateEmployeeEducation(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Fixed form of getMasterCode: calling getMasterCode with "HomeAddressType" builds the same
     * URL, since plain letters pass through path encoding unchanged.
     */
    @GET("/api/superuser/getmastercode/HomeAddressType")
    fun getHomeAddressTypes(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Three methods post to /api/subscription/mobilepunch: this one and submitMobilePunchCall
     * share a JsonObject body and a raw reply, while submitMobilePunchAsync serializes
     * MarkAttendanceRequest and converts the reply.
     */
    @POST("/api/subscription/mobilepunch")
    fun submitMobilePunch(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Removes a contact by id with DELETE; insertUpdateEmployeeContact writes contacts and
     * getAllContacts lists them.
     */
    @DELETE("/api/employee/deleteempcontact/{employeecontactid}")
    fun deleteEmployeeContact(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeecontactid") employeeContactId: String
    ): Call<ResponseBody>

    /**
     * The salary id is an Int but the employee id a String, and the salary id comes first, so (5,
     * "12") yields /api/payroll/empsalarydetails/5/12.
     */
    @GET("/api/payroll/empsalarydetails/{employeeSalaryID}/{employeeID}")
    suspend fun getEmployeeSalaryDetails(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeSalaryID") employeeSalaryId: Int,
        @Path("employeeID") employeeId: String
    ): SalaryDetailsResponse

    /**
     * Posts a payroll submission action and converts the outcome to ResponseModel, the same result
     * type the other payroll writes here return.
     */
    @POST("/api/payroll/submissionaction/")
    suspend fun submitPayrollAction(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ResponseModel

    /**
     * The reply converts to ErrorResultListModel, not to a payslip-style model like
     * getSalarySlipHtml uses.
     */
    @POST("/api/payroll/formsixteenhtml")
    suspend fun getFormSixteenHtml(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ErrorResultListModel

    @POST("/api/leaves/getemployeeholiday/{status}")
    fun getEmployeeHolidays(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("status") status: String
    ): Call<ResponseBody>

    /**
     * Posts an exit request as JsonObject; exitApproval and loadExitRequest act on and load such
     * requests.
     */
    @POST("/api/requestcenter/exitrequest/")
    fun exitRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    @POST("/api/employee/deleteempexperience/{employeeexperienceid}")
    fun deleteEmployeeExperience(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeexperienceid") employeeExperienceId: String
    ): Call<ResponseBody>

    /**
     * Creates an optional holiday from the body; initEmployeeOptionalHoliday fetches initial data
     * with a bodiless POST, and createOptionalHolidayRequest posts to a separate route.
     */
    @POST("/api/leaves/createemployeeoptionalholiday/")
    fun createEmployeeOptionalHoliday(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Takes only the two headers and returns the raw body.
     */
    @GET("/api/leaves/subscriptionleavecycle")
    fun getSubscriptionLeaveCycle(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Both ids are Ints placed in declared order, empReviewFormID then reviewFormID; swapping the
     * arguments still compiles but builds a different URL.
     */
    @GET("/api/perform/sectionchart/{empReviewFormID}/{reviewFormID}")
    suspend fun getSectionChart(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empReviewFormID") empReviewFormId: Int,
        @Path("reviewFormID") reviewFormId: Int
    ): SectionChartResponse

    /**
     * Posts a leave application as JsonObject; applyObraVo posts to the applygiftleave route with
     * the same shape.
     */
    @POST("/api/leaves/applyleave")
    fun applyLeave(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Creates or updates an identification entry from the JsonObject body and returns the raw
     * reply.
     */
    @POST("/api/employee/insertupdateempidentification")
    fun insertUpdateEmployeeIdentification(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Reads master code ContactTag; getContactTypes reads ContactType, which is a different code
     * set despite the similar name.
     */
    @GET("/api/superuser/getmastercode/ContactTag")
    fun getContactTypeTags(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's own path,
     * while slash-led paths resolve from the host root; when the base URL carries a path, only
     * this form keeps it.
     */
    @GET("api/subscription/getcommonconfig")
    suspend fun getCommonConfig(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): CommonConfigResponseParser

    /**
     * No trailing slash here; getCompanyLocations posts to the slash-ended route and returns the
     * raw body, while this one converts to EmployeeListModel, the type getEmployeeList and
     * getAllDepartments also return.
     */
    @POST("/api/subscription/allcompanylocation")
    suspend fun getAllCompanyLocation(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): EmployeeListModel

    @POST("/api/leaves/initemployeeoptionalholiday")
    fun initEmployeeOptionalHoliday(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    @GET("/api/checklist/getsharedemp")
    fun getSharedEmployees(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Query("isshared") isShared: Boolean,
        @Query("empchecklistactivityid") empChecklistActivityId: Int
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject filter and returns the raw business-unit body; getDepartmentsByBu takes
     * its own JsonObject for departments.
     */
    @POST("/api/subscription/allbusinessunit/")
    fun getAllBusinessUnits(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Drive sharing reads: this posts a JsonObject, while getExplorerShareByEmpId reads shares by
     * three Int path ids.
     */
    @POST("/api/drive/getsharedemployee/")
    fun getSharedDriveEmployees(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Creates or updates a dependent; deleteEmployeeDependent removes one by id and
     * getAllDependents lists them.
     */
    @POST("/api/employee/insertupdateempdependent")
    fun insertUpdateEmployeeDependent(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Same path as getAllDorraNixByEmpId and listAllDorraNixByEmpId, and the same signature as
     * listAllDorraNixByEmpId.
     */
    @POST("/api/attendance/allpunchlogbyempid")
    fun fetchAllDorraNixByEmpId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Lists interests; insertUpdateEmployeeInterest writes them and deleteEmployeeInterest removes
     * one by id.
     */
    @POST("/api/employee/getempallinterest")
    fun getAllInterest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Fixed master-code read for BloodGroupType; equivalent to getMasterCode with that code.
     */
    @GET("/api/superuser/getmastercode/BloodGroupType")
    fun getBloodGroupTypes(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Boolean and Int path values are rendered with toString, so (false, 10, 20, 1) yields
     * /api/trackdashboard/getnotice/false/10/20/1; limit precedes offset here.
     */
    @GET("/api/trackdashboard/getnotice/{isarchive}/{limit}/{offset}/{ackdatatype}")
    suspend fun getNotices(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("isarchive") isArchive: Boolean,
        @Path("limit") limit: Int,
        @Path("offset") offset: Int,
        @Path("ackdatatype") ackDataType: Int
    ): NoticeBoardResponse

    /**
     * The employee id is a string segment; the reply converts to IsEmployeeManagerResponse.
     */
    @GET("/api/trackdashboard/isemployeemanager/{employeeid}")
    suspend fun isEmployeeManager(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeid") employeeId: String
    ): IsEmployeeManagerResponse

    /**
     * Removes a dependent by id with DELETE and no body.
     */
    @DELETE("/api/employee/deleteempdependent/{employeedependentid}")
    fun deleteEmployeeDependent(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeedependentid") employeeDependentId: String
    ): Call<ResponseBody>

    /**
     * Writes an IT declaration and converts to ResponseModel; getEmployeeItDeclaration reads
     * declarations with a JsonObject filter.
     */
    @POST("/api/payroll/createemployeeitdeclaration")
    suspend fun createEmployeeItDeclaration(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ResponseModel

    /**
     * The string employee id is the last segment; the reply converts to Form12BModel.
     */
    @GET("/api/payroll/getempformtwelveb/{employeeID}")
    suspend fun getEmployeeFormTwelveB(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeID") employeeId: String
    ): Form12BModel

    /**
     * The body is a JsonArray, so the request carries a top-level JSON array rather than an
     * object; a Content-Type argument still sets its media type.
     */
    @POST("/api/drive/uploadfiles/")
    fun uploadFiles(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body body: JsonArray
    ): Call<ResponseBody>

    /**
     * Creates or updates a music entry from the JsonObject body.
     */
    @POST("/api/employee/insertupdateempmusic/")
    fun insertUpdateEmployeeMusic(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and returns the raw shared-explorer body; getEmployeeDrive reads the
     * employee's own drive the same way.
     */
    @POST("/api/drive/sharedexplorer/")
    fun getSharedExplorer(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Both Int ids are path segments in declared order; getSeeAllVotes uses the same two ids on
     * its own route and converts to VoteResponse.
     */
    @GET("/api/perform/seeallcomment/{empReviewFormID}/{reviewQuestionID}")
    suspend fun seeAllComments(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empReviewFormID") empReviewFormId: Int,
        @Path("reviewQuestionID") reviewQuestionId: Int
    ): CommentResponse

    /**
     * Posts a JsonObject to toggle a mark; lockUnlockDrive follows the same pattern for locks.
     */
    @POST("/api/drive/markunmark")
    fun markUnmarkDrive(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Serializes an AttendancePolicyRequest as the body and converts the reply to
     * HrmsPolicyDocumentResponseParser.
     */
    @POST("/api/belritor/hrmspolicydocument")
    suspend fun getHrmsPolicyDocument(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: AttendancePolicyRequest
    ): HrmsPolicyDocumentResponseParser

    /**
     * Employee files are written here, read by getEmployeeFile and removed by deleteEmployeeFile,
     * each with a JsonObject body; the removal is a POST, not a DELETE.
     */
    @POST("/api/employee/insertupdateemployeefile/")
    fun insertUpdateEmployeeFile(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and converts to PaySlipViewDownloadDetails; getPayslipDetails converts a
     * similar request to PaySlipDetailsModel.
     */
    @POST("/api/payroll/salarysliphtml/")
    suspend fun getSalarySlipHtml(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): PaySlipViewDownloadDetails

    /**
     * Both Int ids are written in decimal, so (1, 2) gives /api/superuser/getallappversion/1/2.
     */
    @GET("/api/superuser/getallappversion/{apptypeid}/{releasetype}")
    suspend fun getAllAppVersions(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("apptypeid") appTypeId: Int,
        @Path("releasetype") releaseType: Int
    ): AppVersionResponseParser

    /**
     * No Content-Type or Authorization is sent; latlng and key travel as query values,
     * percent-encoded, so spaces and commas are escaped. geocodeLocationAsync sends the identical
     * GET and converts the reply.
     */
    @GET("/maps/api/geocode/json")
    fun geocodeLocation(
        @Query("latlng") latlng: String,
        @Query("key") key: String
    ): Call<ResponseBody>

    /**
     * Takes only the two headers and returns the raw permission body.
     */
    @GET("/api/subscription/getuserpermssion")
    fun getUserPermission(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Creates or updates a skill from the body; updateEmployeeSkill instead posts only a skill id
     * in the path.
     */
    @POST("/api/employee/insertupdateempskill")
    fun insertUpdateEmployeeSkill(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts general feedback as JsonObject; submitFeedbackForm posts the review form, a separate
     * route and body type.
     */
    @POST("/api/superuser/feedback/")
    fun submitFeedback(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The email address travels as a path segment, percent-encoded where needed, not in a request
     * body.
     */
    @GET("/api/account/resetpasswordrequest/{emailid}")
    fun resetPasswordRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("emailid") emailId: String
    ): Call<ResponseBody>

    /**
     * The loan id is an Int and the employee id a String, in that order, and the reply converts to
     * LoanLogsDetailsModel.
     */
    @GET("/api/payroll/loanlogswithdetails/{empLoanID}/{employeeID}")
    suspend fun getLoanLogs(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empLoanID") empLoanId: Int,
        @Path("employeeID") employeeId: String
    ): LoanLogsDetailsModel

    /**
     * Lists education entries from a JsonObject filter and returns the raw body.
     */
    @POST("/api/employee/getempalleducation")
    fun getAllEducation(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The Int cycle-duration id is the only input; getEmpHraDetail and getDeclarationLogWithCycle
     * take the same kind of id as their last segment.
     */
    @GET("/api/payroll/getsalarycycle/{payrollCycleDurationID}")
    suspend fun getSalaryCycle(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("payrollCycleDurationID") payrollCycleDurationId: Int
    ): SalaryCycleModel

    /**
     * Posts an OTP for verification; sendOtp requests one and otpLogin signs in with one, all on
     * JsonObject bodies.
     */
    @POST("/api/sms/verifyotp/")
    fun verifyOtp(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The employee id is a string segment; the raw body holds the dashboard counts.
     */
    @GET("/api/expense/expensedashboard/count/{employeeid}")
    fun getExpenseDashboardCount(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeid") employeeId: String
    ): Call<ResponseBody>

    /**
     * Same path, slash included, as getEmpRequestList. This variant posts JsonObject and returns the raw
     * body.
     */
    @POST("/api/requestcenter/emprequestlist/")
    fun listEmpRequests(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Takes only the two headers and returns the raw body.
     */
    @GET("/api/superuser/sydeza")
    fun getWorkRoles(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Lists current experience entries; getAllExperience posts the same kind of filter to the
     * all-experience route.
     */
    @POST("/api/employee/getempallcurrentexperience")
    fun getAllCurrentExperience(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts work details as JsonObject and returns the raw reply.
     */
    @POST("/api/employee/empworkdetail/")
    fun updateEmpWorkDetail(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The converter serializes the whole List as one body, so several names are checked in a
     * single request.
     */
    @POST("/api/drive/checkuniquedocumentname/")
    fun checkUniqueDocumentName(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requests: List<CheckUniqueDocumentNameRequest>
    ): Call<ResponseBody>

    /**
     * Posts the action on a probation request loaded through getEmployeeProbationRequest.
     */
    @POST("/api/requestcenter/actionempprobationrequest")
    fun actionEmpProbationRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Besides the usual two headers it sets origin from the caller; verifyPrimaryMobileLogin is
     * the only other route that takes that header.
     */
    @POST("/api/subscription/sendotp")
    fun sendOtp(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Header("origin") origin: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject filter and returns the raw directory body.
     */
    @POST("/api/subscription/subsriptiongetdirectory")
    fun getSubscriptionDirectory(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The Int account type id is the only path segment; getJupiterFAndQ and getJupiterBanner also
     * take a subscription type id after it.
     */
    @GET("/api/jupiteroffer/jupiter-stats/{accountTypeId}")
    suspend fun getJupiterStats(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("accountTypeId") accountTypeId: Int
    ): StatsResponse

    /**
     * Posts initial data for a new employee; insertBasicEmployee posts the basic record to the
     * employee routes.
     */
    @POST("/api/subscription/initnewemployee/")
    fun initNewEmployee(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Same path and signature as fetchAllDorraNixByEmpId, so the two send identical requests.
     */
    @POST("/api/attendance/allpunchlogbyempid")
    fun listAllDorraNixByEmpId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Account type id comes before subscription type id, so (2, 5) yields
     * /api/jupiteroffer/jupiter-fandq/2/5.
     */
    @GET("/api/jupiteroffer/jupiter-fandq/{accountTypeId}/{subscriptionTypeId}")
    suspend fun getJupiterFAndQ(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("accountTypeId") accountTypeId: Int,
        @Path("subscriptionTypeId") subscriptionTypeId: Int
    ): JupiterFaqResponse

    /**
     * Posts a JsonObject and returns the raw list of exit reasons.
     */
    @POST("/api/exit/getreason/")
    fun getExitReason(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The Int id is rendered in decimal as the final segment.
     */
    @GET("/api/subscription/getcustomdatabyid/{subcustomdataid}")
    fun getCustomDataById(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("subcustomdataid") subCustomDataId: Int
    ): Call<ResponseBody>

    /**
     * Creates or updates an interest entry from the JsonObject body.
     */
    @POST("/api/employee/insertupdateempinterest/")
    fun insertUpdateEmployeeInterest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Removes an interest by id with DELETE and no body.
     */
    @DELETE("/api/employee/deleteempinterest/{employeeinterestid}")
    fun deleteEmployeeInterest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeinterestid") employeeInterestId: String
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and returns the raw profile-completion body.
     */
    @POST("/api/employee/getempprofileconfigpercentage")
    fun getProfileConfigPercentage(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The Boolean flag comes first and the checklist id second, so (false, 9) yields
     * /api/checklist/empchecklist/false/9.
     */
    @GET("/api/checklist/empchecklist/{isShareCheckList}/{empchecklistid}")
    fun getChecklistById(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("isShareCheckList") isShareCheckList: Boolean,
        @Path("empchecklistid") empChecklistId: Int
    ): Call<ResponseBody>

    /**
     * Takes only the headers; the reply converts to ApiResponse.
     */
    @GET("/api/payroll/getpayrollcycle")
    suspend fun getPayrollCycle(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): ApiResponse

    /**
     * Fixed master-code read for MusicGenre.
     */
    @GET("/api/superuser/getmastercode/MusicGenre")
    fun getMusicGenres(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    @GET("/api/payroll/advancelogswithdetails/{empSalaryAvanceID}/{employeeID}")
    suspend fun getAdvanceLogs(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empSalaryAvanceID") empSalaryAdvanceId: Int,
        @Path("employeeID") employeeId: String
    ): SalaryAdvanceDetailsModel

    /**
     * Removes a movie entry by id with DELETE and no body.
     */
    @DELETE("/api/employee/deleteempmovie/{employeemovieid}")
    fun deleteEmployeeMovie(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeemovieid") employeeMovieId: String
    ): Call<ResponseBody>

    /**
     * One of two PUT routes here, the other being updateActivity; both send a JsonObject body.
     */
    @PUT("/api/checklist/updatesharedactivity/")
    fun updateSharedActivity(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Serializes NoticeBoardReactionRequest and converts to ResponseModel; the notices themselves
     * come from getNotices.
     */
    @POST("/api/trackdashboard/noticereaction")
    suspend fun postNoticeReaction(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: NoticeBoardReactionRequest
    ): ResponseModel

    /**
     * The company code is the only input, placed as the last path segment of a GET.
     */
    @GET("/api/employee/verifysubscriptionotpformobile/{companyCode}")
    fun verifySubscriptionOtpForMobile(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("companyCode") companyCode: String
    ): Call<ResponseBody>

    /**
     * Typed master-code read: same route family as getMasterCode, but converted to
     * ReviewStatusResponse.
     */
    @GET("/api/superuser/getmastercode/ReviewFormStatus")
    suspend fun getReviewFormStatuses(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): ReviewStatusResponse

    /**
     * Sends the origin header alongside the usual two, as sendOtp does.
     */
    @POST("/api/subscription/verifyprimarymobilelogin")
    fun verifyPrimaryMobileLogin(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Header("origin") origin: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Takes only the headers and returns the raw list of master languages.
     */
    @GET("/api/superuser/getallmasterlanguage")
    fun getAllMasterLanguages(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and returns the raw drive listing.
     */
    @POST("/api/drive/getempdrive/")
    fun getEmployeeDrive(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * A POST with a JsonObject body rather than a DELETE with an id in the path.
     */
    @POST("/api/employee/deleteemployeefile/")
    fun deleteEmployeeFile(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Serializes GetFormParticipantRequest and converts to FormParticipantResponseParser.
     */
    @POST("/api/perform/getformparticipant/")
    suspend fun getFormParticipants(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: GetFormParticipantRequest
    ): FormParticipantResponseParser

    /**
     * Posts a JsonObject and returns the raw reply.
     */
    @POST("/api/subscription/sendprospectrequest")
    fun sendProspectRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Serializes EmployeeUnderReviewListRequest and converts to
     * EmployeeUnderReviewListResponseParser.
     */
    @POST("/api/perform/employeeunderreviewlistbyparticipant")
    suspend fun getUnderReviewListByParticipant(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: EmployeeUnderReviewListRequest
    ): EmployeeUnderReviewListResponseParser

    /**
     * FBP routes form a group: this init read, getEmployeeFbp and getFbpRequestDetails all post a
     * JsonObject, each converting to its own model.
     */
    @POST("/api/payroll/getemployeefbpinit")
    suspend fun getEmployeeFbpInit(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): FlexibleBenefitModel

    /**
     * Creates or updates an experience entry; deleteEmployeeExperience removes one by id with a
     * bodiless POST.
     */
    @POST("/api/employee/insertupdateempexperience")
    fun insertUpdateEmployeeExperience(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Unlike getSectionChart, the first segment here is the review detail id, followed by the
     * review form id.
     */
    @GET("/api/perform/getformdetailedview/{empReviewDetailID}/{reviewFormID}")
    suspend fun getFormDetailedView(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empReviewDetailID") empReviewDetailId: Int,
        @Path("reviewFormID") reviewFormId: Int
    ): FormDetailResponse

    /**
     * An executed Call cannot run again, so after refreshing a token, a request that had failed
     * must be re-sent by clone() or by building a new Call.
     */
    @POST("/api/refreshtoken")
    fun refreshToken(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Takes only the headers and returns the raw body.
     */
    @GET("/api/expense/checkiscompensator/")
    fun checkIsCompensator(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Loads a leave request; actionLeaveRequest posts the action on it.
     */
    @POST("/api/requestcenter/loadleaverequest")
    fun loadLeaveRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts to the insertupdateempbook route; deleteSoldeMex removes an entry by id and getAllBook
     * lists entries.
     */
    @POST("/api/employee/insertupdateempbook/")
    fun insertUpdateSoldeMex(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Writes bank details directly; createEmpBankRequest posts a request for such a change through
     * the request center instead.
     */
    @POST("/api/employee/insertupdateempbankdetail")
    fun insertUpdateEmployeeBankDetail(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Serializes SubmitFeedbackFormRequest and converts the outcome to ResponseModel.
     */
    @POST("/api/perform/submitfeedbackform/")
    suspend fun submitFeedbackForm(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: SubmitFeedbackFormRequest
    ): ResponseModel

    /**
     * The status id is a string segment; getCompensatorRequests takes the same id to list those
     * requests.
     */
    @GET("/api/expense/compensatordashboard/requestcount/{requeststatusid}")
    fun getCompensatorRequestCount(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("requeststatusid") requestStatusId: String
    ): Call<ResponseBody>

    /**
     * Lists dependents from a JsonObject filter and returns the raw body.
     */
    @POST("/api/employee/getempalldependent")
    fun getAllDependents(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject to restore drive items; deleteDriveItem posts the same way to remove
     * them.
     */
    @POST("/api/drive/restorefiles/")
    fun restoreFiles(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Writes the about-me text; getEmpAboutMe reads it with a JsonObject filter.
     */
    @POST("/api/employee/insertupdateempaboutme")
    fun insertUpdateEmployeeAboutMe(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Same two Int segments in the same order as getJupiterFAndQ; converts to
     * JupiterAssetsResponse.
     */
    @GET("/api/jupiteroffer/jupiter-banner/{accountTypeId}/{subscriptionTypeId}")
    suspend fun getJupiterBanner(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("accountTypeId") accountTypeId: Int,
        @Path("subscriptionTypeId") subscriptionTypeId: Int
    ): JupiterAssetsResponse

    /**
     * Creates an expense request; initExpenseRequest fetches initial data and
     * createExpenseAdvanceRequest posts advance requests.
     */
    @POST("/api/requestcenter/createexpenserequest/")
    fun createExpenseRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * No trailing slash; listEmployees posts to the slash-ended route and returns the raw body
     * instead of EmployeeListModel.
     */
    @POST("/api/subscription/getemployeelist")
    suspend fun getEmployeeList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): EmployeeListModel

    /**
     * Countries, states and cities form a chain of reads: getStatesByCountryId and
     * getCityByStateId each take the parent id as a string segment.
     */
    @GET("/api/superuser/allcountry")
    fun getAllCountries(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Takes only the headers; createPolicyAssignment posts the assignment as a JsonObject.
     */
    @GET("/api/employee/initpolicyassignment")
    fun initPolicyAssignment(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Filters extra payments by employee; getExtraPaymentsByMonthId filters by month and converts
     * to ExtraPaymentDetailsModel instead.
     */
    @POST("/api/payroll/extrapaymentsbyempid/")
    suspend fun getExtraPaymentsByEmpId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ExtraPaymentModel

    /**
     * Posts a JsonObject and returns the raw attendance body.
     */
    @POST("/api/attendance/empattendancebyshift")
    fun getEmpAttendanceByShift(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The state id is a string segment; getCities returns an unfiltered typed list instead.
     */
    @GET("/api/superuser/citybystateid/{stateid}")
    fun getCityByStateId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("stateid") stateId: String
    ): Call<ResponseBody>

    /**
     * Creates or updates an address; deleteEmployeeAddress needs both the employee-address id and
     * the address id.
     */
    @POST("/api/employee/insertupdateempaddress")
    fun insertUpdateEmployeeAddress(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Reads drive tags from a JsonObject filter; insertDriveTag adds one.
     */
    @POST("/api/drive/gettags/")
    fun getDriveTags(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Removes a music entry by id with DELETE and no body.
     */
    @DELETE("/api/employee/deleteempmusic/{employeemusicid}")
    fun deleteEmployeeMusic(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeemusicid") employeeMusicId: String
    ): Call<ResponseBody>

    /**
     * Posts the action on a leave request loaded through loadLeaveRequest.
     */
    @POST("/api/requestcenter/actionleaverequest")
    fun actionLeaveRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * No leading slash, so, like getCommonConfig, this path is resolved relative to the base URL's
     * path rather than from the host root.
     */
    @GET("api/jupiteroffer/jupiter-mandate")
    fun getJupiterMandate(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Password sign-in; login, otpLogin and loginByToken post JsonObject bodies to other sign-in
     * routes and all return the raw body.
     */
    @POST("/api/subscription/passwordlogin")
    fun passwordLogin(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and returns the raw dashboard body.
     */
    @POST("/api/requestcenter/dashboard/")
    fun getRequestDashboard(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The country id is a string segment; the raw body lists that country's states.
     */
    @GET("/api/superuser/statebycountryid/{countryid}")
    fun getStatesByCountryId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("countryid") countryId: String
    ): Call<ResponseBody>

    /**
     * Posts the action on an auto request loaded through loadAutoRequest.
     */
    @POST("/api/requestcenter/actionautorequest")
    fun actionAutoRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Offset precedes limit here, so ("0", "20", "7") yields
     * /api/subscription/notificationlist/0/20/7.
     */
    @GET("/api/subscription/notificationlist/{offset}/{limit}/{employeeid}")
    fun getNotificationList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("offset") offset: String,
        @Path("limit") limit: String,
        @Path("employeeid") employeeId: String
    ): Call<ResponseBody>

    /**
     * Takes only the headers and converts to OfferResponse.
     */
    @GET("/api/jupiteroffer/jupiter-offer")
    suspend fun getJupiterOffer(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): OfferResponse

    /**
     * Takes only the headers and returns the raw conversion list.
     */
    @GET("/api/subscription/getcurrencyconversionlist/")
    fun getCurrencyConversionList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Page name and language code are separate segments, so ("dashboard", "en") yields
     * /api/language/dashboard/en.
     */
    @GET("/api/language/{pagename}/{lang}")
    fun getLanguageLabels(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("pagename") pageName: String,
        @Path("lang") lang: String
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and returns the raw upcoming-leave body.
     */
    @POST("/api/trackdashboard/upcomingleave/")
    fun getUpcomingLeave(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts an approval on an exit request and returns the raw reply.
     */
    @POST("/api/requestcenter/exitapproval")
    fun exitApproval(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Reads employee files with a JsonObject filter.
     */
    @POST("/api/employee/getemployeefile/")
    fun getEmployeeFile(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * getActualNorriRixCall posts to the same path with JsonObject and returns the raw body.
     */
    @POST("/api/attendance/actualshifttiming")
    suspend fun getActualNorriRix(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: ActualNorriRixRequest
    ): ActualNorriRixResponseParser

    /**
     * The string employee id is the final segment; converts to SalaryChangesDateModel.
     */
    @GET("/api/payroll/getempsalarychangesdate/{employeeID}")
    suspend fun getEmployeeSalaryChangesDate(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeID") employeeId: String
    ): SalaryChangesDateModel

    /**
     * Typed form of getEmployeeCurrentShift: same GET, reply converted to
     * EmpCurrentShiftDateResponseParser.
     */
    @GET("/api/attendance/empcurrentshift")
    suspend fun getCurrentShift(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): EmpCurrentShiftDateResponseParser

    @POST("/api/subscription/insertmail")
    suspend fun insertMail(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: NotifyNoAddressRequest
    ): Call<ResponseBody>

    /**
     * Lists skills from a JsonObject filter and returns the raw body.
     */
    @POST("/api/employee/getempallskill")
    fun getAllSkills(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and converts to ChooseTaxRegimeModel.
     */
    @POST("/api/payroll/taxcalculator")
    suspend fun calculateTax(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ChooseTaxRegimeModel

    /**
     * Same GET and query encoding as geocodeLocation, but the reply converts to
     * GeoLocationAddressResponse and a non-2xx status throws HttpException.
     */
    @GET("/maps/api/geocode/json")
    suspend fun geocodeLocationAsync(
        @Query("latlng") latlng: String,
        @Query("key") key: String
    ): GeoLocationAddressResponse

    /**
     * Fixed master-code read for MaritalStatus.
     */
    @GET("/api/superuser/getmastercode/MaritalStatus")
    fun getMaritalStatuses(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Reads the income slab; createEmpSlabSelection posts the chosen slab and converts to
     * ResponseModel.
     */
    @POST("/api/payroll/getemployeeincomeslab/")
    suspend fun getEmployeeIncomeSlab(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): IncomeTaxSlabDetailsModel

    /**
     * Takes only the headers and converts to PerformCycleResponseParser.
     */
    @GET("/api/perform/getsubperformcycle")
    suspend fun getSubPerformCycle(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): PerformCycleResponseParser

    /**
     * Writes personal data; getAllPersonal reads it with a JsonObject filter.
     */
    @POST("/api/employee/insertupdateemppersonal")
    fun insertUpdateEmployeePersonal(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    @POST("/api/employee/emplanguage/{employeelanguageid}")
    fun updateEmployeeLanguage(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeelanguageid") employeeLanguageId: String
    ): Call<ResponseBody>

    /**
     * Serializes FenvaRixRequestParser and converts the recipient list to RecipientListResponse.
     */
    @POST("/api/requestcenter/getrequestrecipientlist")
    suspend fun getFenvaRixList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: FenvaRixRequestParser
    ): RecipientListResponse

    /**
     * The department id is a string segment; the raw body holds designations.
     */
    @GET("/api/subscription/designationbydeptidwithglobal/{departmentid}")
    fun getDesignationsByDeptId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("departmentid") departmentId: String
    ): Call<ResponseBody>

    /**
     * Fixed master-code read for ContactType.
     */
    @GET("/api/superuser/getmastercode/ContactType")
    fun getContactTypes(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and returns the raw bank-master list.
     */
    @POST("/api/superuser/allbankmaster")
    fun getAllBankMaster(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Fixed master-code read for MovieGenre.
     */
    @GET("/api/superuser/getmastercode/MovieGenre")
    fun getMovieGenres(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Loads one profile request by its string id segment.
     */
    @GET("/api/requestcenter/empprofilerequest/{requestid}")
    fun getEmployeeProfileRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("requestid") requestId: String
    ): Call<ResponseBody>

    /**
     * Serializes a LoginRequest as the body and converts to RequestCodeResponse.
     */
    @POST("/api/requestcenter/loadrequestbyrequestcode")
    suspend fun loadRequestByRequestCode(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: LoginRequest
    ): RequestCodeResponse

    /**
     * Builds the same URL shape as getDeclarationLogWithCycle: (4, 12, 3) yields
     * /api/payroll/getdeclarationlogbytypeid/4/12/3 from either, but this one converts to
     * FbpViewLogsModel.
     */
    @GET("/api/payroll/getdeclarationlogbytypeid/{incomeTaxID}/{employeeID}/{displayValue}")
    suspend fun getDeclarationLogByTypeId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("incomeTaxID") incomeTaxId: Int,
        @Path("employeeID") employeeId: Int,
        @Path("displayValue") displayValue: Int
    ): FbpViewLogsModel

    /**
     * Fixed master-code read for InterestType.
     */
    @GET("/api/superuser/getmastercode/InterestType")
    fun getInterestTypes(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    @POST("/api/employee/deleteempeducation/{employeeeducationid}")
    fun deleteEmployeeEducation(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeeducationid") employeeEducationId: String
    ): Call<ResponseBody>

    /**
     * Typed form; initLeaveApplyCall sends the same GET and returns the raw body.
     */
    @GET("/api/leaves/initleaveapply")
    suspend fun initLeaveApply(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): LeaveInitResponseParser

    /**
     * Fixed master-code read for BookGenre.
     */
    @GET("/api/superuser/getmastercode/BookGenre")
    fun getBookGenres(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Typed mobile punch: MarkAttendanceRequest is serialized and the reply converts to
     * MarkAttendanceResponseParser.
     */
    @POST("/api/subscription/mobilepunch")
    suspend fun submitMobilePunchAsync(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: MarkAttendanceRequest
    ): MarkAttendanceResponseParser

    /**
     * Posts a policy assignment; initPolicyAssignment reads initial data with a GET.
     */
    @POST("/api/employee/policyassignment")
    fun createPolicyAssignment(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Lists bank details from a JsonObject filter.
     */
    @POST("/api/employee/getempallbankdetail")
    fun getAllBankDetails(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Reads IT declarations with a JsonObject filter and converts to EmployeeITDeclaration.
     */
    @POST("/api/payroll/getemployeeitdeclaration")
    suspend fun getEmployeeItDeclaration(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): EmployeeITDeclaration

    /**
     * Reads the attendance log; createAttendanceLog posts a new entry.
     */
    @POST("/api/attendance/getattendancelog")
    fun getAttendanceLog(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Lists custom data from a JsonObject filter.
     */
    @POST("/api/subscription/getemployeecustomdatalist/")
    fun getCustomDataList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Converts the reply to SubmissionRequestModel.
     */
    @POST("/api/payroll/getsubmissionrequestdetails")
    suspend fun getSubmissionRequestDetails(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): SubmissionRequestModel

    /**
     * Same two Int segments in the same order as seeAllComments; converts to VoteResponse.
     */
    @GET("/api/perform/seeallvotes/{empReviewFormID}/{reviewQuestionID}")
    suspend fun getSeeAllVotes(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empReviewFormID") empReviewFormId: Int,
        @Path("reviewQuestionID") reviewQuestionId: Int
    ): VoteResponse

    /**
     * Signs in with a token given in the JsonObject body while still sending the Authorization
     * argument.
     */
    @POST("/api/subscription/loginbytoken")
    fun loginByToken(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Unlike most routes here the employee id is an Int, followed by the cycle id, so (12, 3)
     * yields /api/payroll/getemphradetail/12/3.
     */
    @GET("/api/payroll/getemphradetail/{employeeID}/{payrollCycleDurationID}")
    suspend fun getEmpHraDetail(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeID") employeeId: Int,
        @Path("payrollCycleDurationID") payrollCycleDurationId: Int
    ): EmpHRADetailsResponseParser

    /**
     * Fixed master-code read for EducationGrade.
     */
    @GET("/api/superuser/getmastercode/EducationGrade")
    fun getEducationGrades(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * saveDeclarationSubmission has the same path, body type and return type, so the two send
     * identical requests.
     */
    @POST("/api/payroll/createdeclarationsubmission")
    suspend fun createDeclarationSubmission(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ResponseModel

    /**
     * The review detail id is the only segment; converts to FeedBackFormResponseParser.
     */
    @GET("/api/perform/getfeedbackform/{empReviewDetailID}")
    suspend fun getFeedbackForm(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empReviewDetailID") empReviewDetailId: Int
    ): FeedBackFormResponseParser

    /**
     * Removes a bank detail by id with DELETE and no body.
     */
    @DELETE("/api/employee/deleteempbankdetail/{employeebankid}")
    fun deleteEmployeeBankDetail(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeebankid") employeeBankId: String
    ): Call<ResponseBody>

    /**
     * Creates or updates a movie entry from the JsonObject body.
     */
    @POST("/api/employee/insertupdateempmovie/")
    fun insertUpdateEmployeeMovie(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Sends a JsonObject rather than a multipart part; uploadDocument is the multipart upload.
     */
    @POST("/api/checklist/empuploadactivity")
    fun uploadChecklistActivity(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The Int employee id is rendered in decimal as the final segment.
     */
    @GET("/api/attendance/defaultshiftemployee/{employeeid}")
    fun getDefaultShiftEmployee(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeid") employeeId: Int
    ): Call<ResponseBody>

    /**
     * Lists languages from a JsonObject filter and returns the raw body.
     */
    @POST("/api/employee/getempalllanguage")
    fun getAllLanguages(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts to the same route as createDeclarationSubmission with the same signature.
     */
    @POST("/api/payroll/createdeclarationsubmission")
    suspend fun saveDeclarationSubmission(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ResponseModel

    /**
     * Posts a JsonObject and returns the raw leave balance.
     */
    @POST("/api/leaves/leavebalance")
    fun getLeaveBalance(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Fixed master-code read for RelationshipType.
     */
    @GET("/api/superuser/getmastercode/RelationshipType")
    fun getRelationshipTypes(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Converts the reply to SalaryAdvanceModel; getAdvanceLogs reads one advance's log by id.
     */
    @POST("/api/payroll/advancesalarybyempid/")
    suspend fun getAdvanceSalaryByEmpId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): SalaryAdvanceModel

    /**
     * Posts a business-unit filter as JsonObject and returns the raw departments.
     */
    @POST("/api/subscription/departmentbybuidwithglobal/")
    fun getDepartmentsByBu(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Raw-body counterpart of getActualNorriRix on the same path.
     */
    @POST("/api/attendance/actualshifttiming")
    fun getActualNorriRixCall(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Takes only the headers; this uses its own getgender route rather than the master-code
     * family.
     */
    @GET("/api/superuser/getgender")
    fun getGenders(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Writes personal dates; getAllPersonalDates reads them back with a JsonObject filter.
     */
    @POST("/api/employee/updateemppersonaldates")
    fun updateEmpPersonalDates(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * All three ids are Ints in policy, category, subcategory order, so (3, 7, 0) yields
     * /api/requestcenter/subexpensefield/3/7/0.
     */
    @GET("/api/requestcenter/subexpensefield/{expensepolicyid}/{subexpensecategoryid}/{subexpensesubcategoryid}")
    fun getSubExpenseFields(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("expensepolicyid") expensePolicyId: Int,
        @Path("subexpensecategoryid") subExpenseCategoryId: Int,
        @Path("subexpensesubcategoryid") subExpenseSubCategoryId: Int
    ): Call<ResponseBody>

    /**
     * Request id precedes request type id, e.g. (15, 2) gives
     * /api/requestcenter/loadexpenserequest/15/2.
     */
    @GET("/api/requestcenter/loadexpenserequest/{expenserequestid}/{expenserequesttypeid}")
    fun loadExpenseRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("expenserequestid") expenseRequestId: Int,
        @Path("expenserequesttypeid") expenseRequestTypeId: Int
    ): Call<ResponseBody>

    /**
     * Lists medical entries; insertUpdateEmployeeMedical writes them and deleteEmployeeMedical
     * removes one by id.
     */
    @POST("/api/employee/getempallmedical")
    fun getAllMedical(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Raw-body counterpart of initLeaveApply on the same GET.
     */
    @GET("/api/leaves/initleaveapply")
    fun initLeaveApplyCall(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Posts the folder details as JsonObject and returns the raw reply.
     */
    @POST("/api/drive/createfolder/")
    fun createFolder(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Sits under /api/users rather than /api/employee; the string id is the last segment.
     */
    @GET("/api/users/empprofileprivacy/{empid}")
    fun getProfilePrivacy(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empid") empId: String
    ): Call<ResponseBody>

    /**
     * Takes only the headers and converts to PayrollConfigModel.
     */
    @GET("/api/payroll/payrollconfig")
    suspend fun getPayrollConfig(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): PayrollConfigModel

    /**
     * Posts a JsonObject and converts the outcome to ResponseModel.
     */
    @POST("/api/payroll/syncincometax")
    suspend fun syncIncomeTax(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ResponseModel

    /**
     * The string employee id is the final segment; the raw body holds the wallet amount.
     */
    @GET("/api/expense/walletamount/{employeeid}")
    fun getWalletAmount(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeid") employeeId: String
    ): Call<ResponseBody>

    /**
     * Reads personal dates written through updateEmpPersonalDates.
     */
    @POST("/api/employee/getempallpersonaldates")
    fun getAllPersonalDates(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Reads personal data written through insertUpdateEmployeePersonal.
     */
    @POST("/api/employee/getempallpersonal")
    fun getAllPersonal(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts the reporting office as JsonObject and returns the raw reply.
     */
    @POST("/api/employee/empreportingoffice/")
    fun updateReportingOffice(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts custom-data configuration as JsonObject.
     */
    @POST("/api/subscription/configemployeecustomdata")
    fun configEmployeeCustomData(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Same URL shape as getDeclarationLogByTypeId; only the third placeholder's name and the model
     * type, ITDecSubViewLogsModel, differ.
     */
    @GET("/api/payroll/getdeclarationlogbytypeid/{incomeTaxID}/{employeeID}/{payrollCycleDurationID}")
    suspend fun getDeclarationLogWithCycle(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("incomeTaxID") incomeTaxId: Int,
        @Path("employeeID") employeeId: Int,
        @Path("payrollCycleDurationID") payrollCycleDurationId: Int
    ): ITDecSubViewLogsModel

    /**
     * There is no leading slash, so the path is resolved relative to the base URL's path. Only
     * Authorization is sent as an argument, with no Content-Type. The query parameters are
     * appended in declared order, each percent-encoded. Being a suspend function, it returns the
     * converted Unit on a 2xx reply and throws HttpException otherwise.
     */
    @GET("api/beacon/get/beacon.gif")
    suspend fun sendAnalyticsBeacon(
        @Header("Authorization") authorization: String,
        @Query("or") or: String,
        @Query("pe") pe: String,
        @Query("se") se: String,
        @Query("so") so: String,
        @Query("su") su: String,
        @Query("ap") ap: String,
        @Query("key") key: String
    ): Unit

    /**
     * Fixed master-code read for FluencyType.
     */
    @GET("/api/superuser/getmastercode/FluencyType")
    fun getFluencyTypes(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Posts to the changepassword route without a trailing slash; changePassword posts to the
     * slash-ended form.
     */
    @POST("/api/account/changepassword")
    fun updatePassword(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts the items to remove as JsonObject; restoreFiles brings items back through the same
     * pattern.
     */
    @POST("/api/drive/delete/")
    fun deleteDriveItem(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * The Int employee id is the final segment; the raw body tells whether exit actions are
     * allowed.
     */
    @GET("/api/exit/isexitactionallowed/{employeeid}")
    fun isExitActionAllowed(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeid") employeeId: Int
    ): Call<ResponseBody>

    /**
     * Generic master-code read: the code name is percent-encoded into the final segment, so fixed
     * methods such as getMaritalStatuses match calls here with "MaritalStatus".
     */
    @GET("/api/superuser/getmastercode/{data}")
    fun getMasterCode(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("data") data: String
    ): Call<ResponseBody>

    /**
     * Posts a basic employee record as JsonObject and returns the raw reply.
     */
    @POST("/api/employee/insertbasicemployee")
    fun insertBasicEmployee(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Returns the raw passbook body from a JsonObject filter.
     */
    @POST("/api/expense/expensedashboard/expensepassbook/")
    fun getExpensePassbook(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Creates or updates a medical entry from the JsonObject body.
     */
    @POST("/api/employee/insertupdateempmedical")
    fun insertUpdateEmployeeMedical(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    @Multipart
    @POST("/api/drive/uploaddocument/{subscriptionID}/{employeeID}")
    suspend fun uploadDocument(
        @Header("Authorization") authorization: String,
        @Path("subscriptionID") subscriptionId: String,
        @Path("employeeID") employeeId: String,
        @Part file: MultipartBody.Part
    ): FileUploadModel

    /**
     * Slash-ended raw form of the company-location route; getAllCompanyLocation posts without the
     * slash and converts the reply.
     */
    @POST("/api/subscription/allcompanylocation/")
    fun getCompanyLocations(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Deduction id is an Int and employee id a String, in that order; converts to
     * ExtraDeductionLogDetailsModel.
     */
    @GET("/api/payroll/deductionlogswithdetails/{empExtraDeductionID}/{employeeID}")
    suspend fun getDeductionLogs(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empExtraDeductionID") empExtraDeductionId: Int,
        @Path("employeeID") employeeId: String
    ): ExtraDeductionLogDetailsModel

    /**
     * Converts the payslip reply to PaySlipDetailsModel.
     */
    @POST("/api/payroll/getemployeepayslipdetails/")
    suspend fun getPayslipDetails(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): PaySlipDetailsModel

    /**
     * Fixed master-code read for AccountType.
     */
    @GET("/api/superuser/getmastercode/AccountType")
    fun getAccountTypes(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Loads an exit request; loadExitRequestLogs reads its logs on a separate route.
     */
    @POST("/api/requestcenter/loadexitrequest")
    fun loadExitRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts an expense advance request as JsonObject.
     */
    @POST("/api/requestcenter/createexpenseadvancerequest/")
    fun createExpenseAdvanceRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Lists compensator requests for one status id; getCompensatorRequestCount returns the count
     * for the same id.
     */
    @GET("/api/expense/compensatordashboard/request/{requeststatusid}")
    fun getCompensatorRequests(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("requeststatusid") requestStatusId: String
    ): Call<ResponseBody>

    /**
     * Same endpoint as getUpcomingEventsAsync, but this variant posts a JsonObject body where the other
     * posts a zero-length one.
     */
    @POST("/api/hrisdashboard/upcomingevent")
    fun getUpcomingEvents(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Both ids are required and placed in declared order, employee-address id first, then address
     * id.
     */
    @DELETE("/api/employee/deleteempaddress/{employeeaddressid}/{addressid}")
    fun deleteEmployeeAddress(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeeaddressid") employeeAddressId: String,
        @Path("addressid") addressId: String
    ): Call<ResponseBody>

    /**
     * Converts the deductions to ExtraDeductionResponse; getDeductionLogs reads one deduction's
     * log by id.
     */
    @POST("/api/payroll/deductionbyempid/")
    suspend fun getDeductionsByEmpId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ExtraDeductionResponse

    /**
     * Posts to emprequestlist without the trailing slash that getEmpRequestList and
     * listEmpRequests use, and converts to PayrollEmpRequestListModel.
     */
    @POST("/api/requestcenter/emprequestlist")
    suspend fun fetchEmpRequestList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): PayrollEmpRequestListModel

    /**
     * Posts a JsonObject and returns the raw work-request body.
     */
    @POST("/api/attendance/getworkrequest")
    fun getWorkRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Retrofit sends the path exactly as written, mixed case included; the other employee routes
     * here are all lowercase.
     */
    @POST("/api/employee/insertUpdateempcontact")
    fun insertUpdateEmployeeContact(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Same route and signature as submitMobilePunch.
     */
    @POST("/api/subscription/mobilepunch")
    fun submitMobilePunchCall(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Lists entries on the getempallbook route written through insertUpdateSoldeMex.
     */
    @POST("/api/employee/getempallbook")
    fun getAllBook(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts to applygiftleave with the same body shape as applyLeave.
     */
    @POST("/api/leaves/applygiftleave")
    fun applyObraVo(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Serializes SolteNexRequest to the myfloordesk route and converts to MySolteNexResponse.
     */
    @POST("/api/trackdashboard/myfloordesk")
    suspend fun getSolteNex(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: SolteNexRequest
    ): MySolteNexResponse

    /**
     * Loads one bank request by string id; createEmpBankRequest creates such requests.
     */
    @GET("/api/requestcenter/bankrequest/{requestid}")
    fun getBankRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("requestid") requestId: String
    ): Call<ResponseBody>

    /**
     * PUT with a JsonObject body; updateSharedActivity is the other PUT route here.
     */
    @PUT("/api/checklist/updateactivity/")
    fun updateActivity(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and returns the raw reply.
     */
    @POST("/api/employee/updateemployeerequest")
    fun updateEmployeeRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * getUpcomingHolidaysAsync posts to this path with no body. This one sends JsonObject.
     */
    @POST("/api/trackdashboard/upcomingholiday/")
    fun getUpcomingHolidays(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Converts to EmployeeListModel, the same type getEmployeeList and getAllCompanyLocation
     * return.
     */
    @POST("/api/subscription/alldepartment")
    suspend fun getAllDepartments(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): EmployeeListModel

    /**
     * Posts the slab choice as JsonObject and converts to ResponseModel.
     */
    @POST("/api/payroll/createempslabselection")
    suspend fun createEmpSlabSelection(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ResponseModel

    @POST("/api/hrisdashboard/upcomingevent")
    suspend fun getUpcomingEventsAsync(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): UpcomingEventResponse

    /**
     * Explorer id and type id come first, then offset before limit, so (4, 1, 0, 25) yields
     * /api/drive/getinfo/4/1/0/25.
     */
    @GET("/api/drive/getinfo/{explorerid}/{explorertypeid}/{offset}/{limit}")
    fun getDriveInfo(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("explorerid") explorerId: Int,
        @Path("explorertypeid") explorerTypeId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int
    ): Call<ResponseBody>

    /**
     * Reads the about-me text written through insertUpdateEmployeeAboutMe.
     */
    @POST("/api/employee/empaboutme")
    fun getEmpAboutMe(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Lists contacts; insertUpdateEmployeeContact writes them and deleteEmployeeContact removes
     * one.
     */
    @POST("/api/employee/getempallcontact")
    fun getAllContacts(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Converts the FBP request details to FBPDetailsModel.
     */
    @POST("/api/payroll/getfbprequestdetails/")
    suspend fun getFbpRequestDetails(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): FBPDetailsModel

    @POST("/api/trackdashboard/upcomingholiday/")
    suspend fun getUpcomingHolidaysAsync(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): UpcomingHolidayResponseParser

    /**
     * Posts a JsonObject for the initial expense-request data.
     */
    @POST("/api/requestcenter/initexpenserequest/")
    fun initExpenseRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and returns the raw recipient list for leave approval.
     */
    @POST("/api/leaves/employeeapprovalrecipients")
    fun getLeaveApprovalRecipients(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Loads an attendance request; actionAttendanceRequest posts the action on it.
     */
    @POST("/api/requestcenter/loadattendancerequest")
    fun loadAttendanceRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Serializes AssetsLoadRequestParser and converts to AssetsLoadRequestResponseParser;
     * actionAssetRequest then posts the action.
     */
    @POST("/api/requestcenter/loadassetrequest/")
    suspend fun loadAssetRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: AssetsLoadRequestParser
    ): AssetsLoadRequestResponseParser

    /**
     * Serializes AssetRequestActionRequest and converts the outcome to ResponseModel.
     */
    @POST("/api/requestcenter/actionasset/")
    suspend fun actionAssetRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: AssetRequestActionRequest
    ): ResponseModel

    /**
     * Lists addresses written through insertUpdateEmployeeAddress.
     */
    @POST("/api/employee/getempalladdress")
    fun getAllAddress(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Country id, commodity type id and subscription id are Int segments in that order, e.g. (1,
     * 4, 9) yields .../getcommoditybycommoditytypeid/1/4/9.
     */
    @GET("/api/superuser/getcommoditybycommoditytypeid/{countryid}/{commoditytypeid}/{subscriptionid}")
    fun getCommodityByTypeId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("countryid") countryId: Int,
        @Path("commoditytypeid") commodityTypeId: Int,
        @Path("subscriptionid") subscriptionId: Int
    ): Call<ResponseBody>

    /**
     * Signs in with an OTP obtained through sendOtp; the body is a JsonObject.
     */
    @POST("/api/subscription/otplogin")
    fun otpLogin(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Lists movie entries written through insertUpdateEmployeeMovie.
     */
    @POST("/api/employee/getempallmovie")
    fun getAllMovies(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts an optional holiday request on a route separate from createEmployeeOptionalHoliday.
     */
    @POST("/api/leaves/createoptionalholidayrequest/")
    fun createOptionalHolidayRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Reads the logs of an exit request loaded through loadExitRequest.
     */
    @POST("/api/requestcenter/loadexitrequestlogs")
    fun loadExitRequestLogs(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts the action on an attendance request.
     */
    @POST("/api/requestcenter/actionattendancerequest")
    fun actionAttendanceRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a new attendance log entry; getAttendanceLog reads entries.
     */
    @POST("/api/attendance/createattendancelog")
    fun createAttendanceLog(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Fixed master-code read for SalutationType.
     */
    @GET("/api/superuser/getmastercode/SalutationType")
    fun getSalutationTypes(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Converts the reply to EmployeeFlexibleBenefitModel.
     */
    @POST("/api/payroll/getemployeefbp")
    suspend fun getEmployeeFbp(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): EmployeeFlexibleBenefitModel

    /**
     * Posts a bank change request; getBankRequest loads one by id.
     */
    @POST("/api/requestcenter/empbankrequest")
    fun createEmpBankRequest(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Lists all experience entries; getAllCurrentExperience uses a separate current-experience
     * route.
     */
    @POST("/api/employee/getempallexperience")
    fun getAllExperience(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    @POST("/api/employee/empskill/{empskillid}")
    fun updateEmployeeSkill(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("empskillid") empSkillId: String
    ): Call<ResponseBody>

    /**
     * This route has no Content-Type or Authorization argument, unlike every other non-geocode
     * route here. The body's media type is whatever the converter assigns to JsonObject.
     */
    @POST("/parse")
    fun parseRecord(
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Serializes GetEmployeeReviewRequest and converts to EmployeeReviewResponseParser.
     */
    @POST("/api/perform/getemployeereview")
    suspend fun getEmployeeReview(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body request: GetEmployeeReviewRequest
    ): EmployeeReviewResponseParser

    /**
     * Posts a drive log entry as JsonObject.
     */
    @POST("/api/drive/insertlog/")
    fun insertDriveLog(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject to sign out and returns the raw reply.
     */
    @POST("/api/subscription/logout")
    fun logout(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject to lock or unlock a drive item, like markUnmarkDrive does for marks.
     */
    @POST("/api/drive/lockunlock")
    fun lockUnlockDrive(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Takes only the headers and returns the raw initial punch data.
     */
    @GET("/api/attendance/initmobilepunch")
    fun initMobilePunch(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String
    ): Call<ResponseBody>

    /**
     * Posts a JsonObject and returns the raw employee statistics.
     */
    @POST("/api/trackdashboard/employeestat/")
    fun getEmployeeStat(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Converts the declaration setup to DeclarationInit.
     */
    @POST("/api/payroll/getdeclarationinit")
    suspend fun getDeclarationInit(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): DeclarationInit

    /**
     * Removes an entry on the deleteempbook route by id with DELETE and no body.
     */
    @DELETE("/api/employee/deleteempbook/{employeebookid}")
    fun deleteSoldeMex(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("employeebookid") soldeMexId: String
    ): Call<ResponseBody>

    /**
     * Converts to ExtraPaymentDetailsModel, while getExtraPaymentsByEmpId converts to
     * ExtraPaymentModel.
     */
    @POST("/api/payroll/extrapaymentsbymonthid/")
    suspend fun getExtraPaymentsByMonthId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): ExtraPaymentDetailsModel

    /**
     * Converts the tax sheet to TaxSheetDetailsModel.
     */
    @POST("/api/payroll/taxsheet")
    suspend fun getTaxSheet(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): TaxSheetDetailsModel

    /**
     * All three ids are Int segments: explorer id, explorer type id, then employee id.
     */
    @GET("/api/drive/getexplorersharebyempid/{explorerid}/{explorertypeid}/{employeeid}")
    fun getExplorerShareByEmpId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Path("explorerid") explorerId: Int,
        @Path("explorertypeid") explorerTypeId: Int,
        @Path("employeeid") employeeId: Int
    ): Call<ResponseBody>

    /**
     * Slash-ended raw form of the employee-list route; getEmployeeList posts without the slash and
     * converts to EmployeeListModel.
     */
    @POST("/api/subscription/getemployeelist/")
    fun listEmployees(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>

    /**
     * Adds a drive tag from a JsonObject; getDriveTags reads the tags.
     */
    @POST("/api/drive/inserttag/")
    fun insertDriveTag(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization: String,
        @Body requestParams: JsonObject
    ): Call<ResponseBody>
}
