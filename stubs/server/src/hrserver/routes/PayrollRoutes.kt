/*
 * Stand-in HR server (see HrServer.kt): payroll. The payroll settings (getPayrollConfig), the
 * financial years (getPayrollCycle) and their months (getSalaryCycle), payslips (getPayslipDetails,
 * getSalarySlipHtml), the pay package (getEmployeeSalaryChangesDate, getEmployeeSalaryDetails), tax
 * slabs and the tax regime (getEmployeeIncomeSlab, calculateTax, createEmpSlabSelection,
 * syncIncomeTax), the tax sheet (getTaxSheet), IT declarations and proofs with HRA
 * (getDeclarationInit, getEmployeeItDeclaration, createEmployeeItDeclaration,
 * createDeclarationSubmission, getEmpHraDetail, getCities, getDeclarationLog*), Form 12B and Form 16,
 * flexible benefits (getEmployeeFbpInit, getEmployeeFbp), loans, salary advances, extra payments and
 * extra deductions with their logs.
 * Nothing is stored per month: a month's pay is computed from the employee's salary structure
 * ("employeesalaries": monthly component amounts from effectivefrom on, components in
 * "salarycomponents", componenttypeid 1 earning / 2 deduction), prorated from the joining date, plus
 * the month's extra payments and less its loan and advance instalments and extra deductions
 * ("employeeloans", "salaryadvances", "extrapayments", "extradeductions"); payroll counts as run for
 * every month before the current one. A financial year (payrollcycledurationid = its first year)
 * starts in the config's startmonth ("payrollconfig", which also holds the declaration and
 * submission windows). Income tax is computed for the year under the employee's regime ("taxregimes";
 * ispreviousslab true = the 2019 slabs with exemptions, else the newer slabs; "taxslabs") and spread
 * over the months worked. Declarations saved directly go to "employeedeclarations"; declarations,
 * proofs and FBP claims that need approval go to "payrollrequests" (declarationtypeid 1, 2, 3;
 * requeststatusid 1 pending, 2 approved), and every value, HRA row and exemption is computed from the
 * approved rows in order, so an approval counts at once. Heads: "taxgroups", "taxgroupheads";
 * FBP: "fbpcomponents"; HRA cities: "cities"; Form 12B: "employeeformtwelveb".
 */
package hrserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import hrserver.Call
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.HttpError
import hrserver.Reply
import hrserver.Routes
import hrserver.Store
import hrserver.int
import hrserver.routes.AttendanceRoutes.APPROVED
import hrserver.routes.AttendanceRoutes.PENDING
import hrserver.routes.AttendanceRoutes.day
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.now
import hrserver.str
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong

object PayrollRoutes : Routes {
    const val DECLARATION = 1
    const val SUBMISSION = 2
    const val FBP = 3
    private const val HRA_HEAD = 1
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val monthName = DateTimeFormatter.ofPattern("MMM yyyy")

    override fun register(server: HrServer) = with(server) {
        // The company's payroll settings.
        get("/api/payroll/payrollconfig") { call ->
            call.employee
            ok(call.store.table("payrollconfig").map { c ->
                JsonObject().apply { for (k in listOf("salaryassignedtypeid", "payrolltypeid", "roundofftypeid", "islwfdeduction",
                    "isptdeduction", "isfbp", "isseparatebusinessentity")) add(k, c[k]) }
            })
        }

        // The financial years from the first one to the current (type 2), newest first.
        get("/api/payroll/getpayrollcycle") { call ->
            call.employee
            val current = fyOf(call.store, thisMonth(call.store))
            ok((current downTo config(call.store).int("firstyear")!!).map { fy ->
                val months = months(call.store, fy)
                json("payrollcycledurationid" to fy, "payrollcycleid" to config(call.store).int("payrollcycleid"),
                    "payrollcyclestartdate" to months.first().atDay(1).toString(), "payrollcycleenddate" to months.last().atEndOfMonth().toString(),
                    "year" to fy.toString(), "payrollcycletypeid" to if (fy == current) 2 else 1,
                    "displayname" to "${months.first().format(DateTimeFormatter.ofPattern("MMM-yyyy"))} to ${months.last().format(DateTimeFormatter.ofPattern("MMM-yyyy"))}")
            })
        }

        // The months of a financial year.
        get("/api/payroll/getsalarycycle/{payrollCycleDurationID}") { call ->
            call.employee
            ok(months(call.store, call.intParam("payrollCycleDurationID")).map { monthJson(call.store, it) })
        }

        // The payslips of a financial year: each month payroll has run for, newest first.
        post("/api/payroll/getemployeepayslipdetails") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = call.field("payrollcycledurationid")?.toIntOrNull() ?: fyOf(call.store, thisMonth(call.store))
            ok(months(call.store, fy).filter { isDone(call.store, it) && salaryOn(call.store, employee, it) != null }.reversed().map {
                val slip = slip(call.store, employee, it)
                json("empsalarysheetid" to sheetId(employee, it), "employeeid" to employee.int("employeeid"),
                    "salarycycleid" to config(call.store).int("salarycycleid"), "salarycyclesplitid" to split(it), "payrollcycledurationid" to fy,
                    "effectiveworkingdays" to slip.days, "totalgross" to slip.gross, "totaldeduction" to slip.deduction, "totaltax" to slip.tax,
                    "totalnetamount" to slip.net, "totaleducationcess" to money(slip.cess).toString(), "ispayslipgenerated" to true,
                    "displayvalue" to split(it), "displayname" to it.format(monthName), "year" to it.year, "monthid" to it.monthValue,
                    "cycleto" to it.atEndOfMonth().toString(), "cyclefrom" to it.atDay(1).toString(), "isdeletepayslip" to false)
            })
        }

        // A payslip to view (its HTML) or to download (isview false: the path of a PDF served under /uploads).
        post("/api/payroll/salarysliphtml") { call ->
            val employee = subject(call, call.field("employeeid"))
            val month = call.field("salarycyclesplitid")?.toIntOrNull()?.let { ym(it) }
                ?: YearMonth.of(call.field("year")?.toIntOrNull() ?: 0, call.field("monthid")?.toIntOrNull() ?: 1)
            if (!isDone(call.store, month) || salaryOn(call.store, employee, month) == null)
                throw HttpError(400, "E400", "Payslip is not generated for ${month.format(monthName)}")
            val slip = slip(call.store, employee, month)
            val view = call.field("isview")?.toBoolean() ?: true
            val payslip = if (view) payslipHtml(call.store, employee, month, slip)
                else pdf(call.store, "payslips", "Payslip ${month.format(monthName)}", payslipLines(call.store, employee, month, slip))
            ok(listOf(json("firstname" to employee.str("firstname"), "lastname" to employee.str("lastname"), "isexecuted" to true,
                "errorcode" to null, "errormsg" to null, "paysliphtml" to payslip)))
        }

        // The dates the employee's salary changed, newest first.
        get("/api/payroll/getempsalarychangesdate/{employeeID}") { call ->
            val employee = subject(call, call.param("employeeID"))
            ok(salaries(call.store, employee).reversed().map {
                json("effectivefrom" to it.str("effectivefrom"), "employeesalaryid" to it.int("employeesalaryid"),
                    "salarystructureid" to it.int("salarystructureid"), "headname" to it.str("structurename"))
            })
        }

        // One salary assignment with its monthly and yearly components.
        get("/api/payroll/empsalarydetails/{employeeSalaryID}/{employeeID}") { call ->
            val employee = subject(call, call.param("employeeID"))
            val all = salaries(call.store, employee)
            val index = all.indexOfFirst { it.int("employeesalaryid") == call.intParam("employeeSalaryID") }
            if (index < 0) throw HttpError(400, "E400", "Salary details not found")
            val salary = all[index]
            val lines = components(call.store, salary)
            val earnings = lines.filter { it.type == 1 }
            val assigner = call.store.employee(salary.int("assignedby")) ?: JsonObject()
            fun ctc(s: JsonObject) = money(components(call.store, s).filter { it.type == 1 || it.statutory == "1" }.sumOf { it.amount } * 12)
            ok(listOf(json("employeeid" to employee.int("employeeid"), "imagepath" to assigner.str("imagepath"),
                "employeesalaryid" to salary.int("employeesalaryid"), "salaryamount" to ctc(salary), "grossamount" to money(earnings.sumOf { it.amount } * 12),
                "salarystructureid" to salary.int("salarystructureid"), "structurename" to salary.str("structurename"),
                "effectivefrom" to salary.str("effectivefrom"), "effectiveto" to all.getOrNull(index + 1)?.let { day(it.str("effectivefrom"))!!.minusDays(1).toString() },
                "updatedon" to salary.str("effectivefrom"), "iscurrent" to (index == all.lastIndex), "assignbyname" to name(assigner),
                "designationname" to assigner.str("designation"), "employeecode" to employee.str("employeecode"),
                "salaryassigntype" to "Structure", "empdesignationname" to employee.str("designation"),
                "previoussalary" to (all.getOrNull(index - 1)?.let { ctc(it) } ?: 0.0),
                "arrsalaryproration" to json("income" to earnings.map { it.toJson() }, "deduction" to lines.filter { it.type == 2 }.map { it.toJson() }))))
        }

        // The tax slabs of a regime (effectivefrom 2019-04-01: the 2019 slabs) with the employee's income and regime choice.
        post("/api/payroll/getemployeeincomeslab") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = call.field("payrollcycledurationid")?.toIntOrNull() ?: fyOf(call.store, thisMonth(call.store))
            val older = call.field("effectivefrom")?.startsWith("2019") == true
            val slab = slabs(call.store, older)
            val tax = tax(call.store, employee, fy, older)
            val rows = slab.getAsJsonArray("slabs").map { it.asJsonArray }
            // rebatevalue: the tax on the income below the slab, which the app shows as "₹ x + r% of total income exceeding ₹ from".
            ok(listOf(json("taxslab" to rows.mapIndexed { i, r ->
                    json("fromrange" to r[0].asInt, "torange" to r[1].asInt, "percentagerate" to r[2].asInt,
                        "rebatevalue" to rows.take(i).sumOf { p -> (p[1].asInt - p[0].asInt) * p[2].asInt / 100 }, "rebatepercentage" to 0)
                }, "taxableimcome" to tax.taxable, "salaryamount" to tax.gross, "ispreviousslab" to (regime(call.store, employee, fy) ?: false),
                "effectivefrom" to months(call.store, fy).first().atDay(1).toString(), "slabyear" to slab.int("slabyear"),
                "iseditable" to (fy == fyOf(call.store, thisMonth(call.store)) && regime(call.store, employee, fy) == null))))
        }

        // The tax on a salary under the newer slabs, and what they save against the 2019 slabs with the exemptions given.
        post("/api/payroll/taxcalculator") { call ->
            call.employee
            val salary = call.field("salaryamount")?.toDoubleOrNull() ?: throw HttpError(400, "E400", "Please enter the salary amount")
            val exemption = call.field("exemptionamount")?.toDoubleOrNull() ?: 0.0
            val newer = slabTax(slabs(call.store, false), salary, 0.0)
            val older = slabTax(slabs(call.store, true), salary, exemption)
            ok(listOf(json("amount" to money(newer.total), "savings" to money(older.total - newer.total))))
        }

        // The employee's choice of regime for a financial year; it cannot be changed afterwards.
        post("/api/payroll/createempslabselection") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = call.field("payrollcycledurationid")?.toIntOrNull() ?: throw HttpError(400, "E400", "Please select the payroll cycle")
            if (regime(call.store, employee, fy) != null) throw HttpError(400, "E400", "Tax regime is already selected for this financial year")
            call.store.table("taxregimes") += json("employeeid" to employee.int("employeeid"), "payrollcycledurationid" to fy,
                "ispreviousslab" to (call.field("ispreviousslab")?.toBoolean() ?: false), "selectedon" to now(call.store).format(stamp))
            ok(listOf(json("isexecuted" to true)))
        }

        // Recomputes the employee's income tax for the year (tax is computed from the current data on each call).
        post("/api/payroll/syncincometax") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = call.field("payrollcycledurationid")?.toIntOrNull() ?: fyOf(call.store, thisMonth(call.store))
            ok(listOf(json("isexecuted" to true, "totaltax" to money(tax(call.store, employee, fy).total))))
        }

        // The tax sheet of the current financial year.
        post("/api/payroll/taxsheet") { call ->
            val employee = subject(call, call.field("employeeid"))
            ok(taxSheet(call.store, employee, call.field("payrollcycledurationid")?.toIntOrNull() ?: fyOf(call.store, thisMonth(call.store))))
        }

        // The declaration and submission windows of a financial year, with the employee's regime.
        post("/api/payroll/getdeclarationinit") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = call.field("payrollcycledurationid")?.toIntOrNull() ?: throw HttpError(400, "E400", "Please select the payroll cycle")
            val c = config(call.store)
            ok(listOf(json("declarationdate" to listOf(c.getAsJsonObject("declarationdate").deepCopy().apply { addProperty("doj", employee.str("dateofjoining")) }),
                "submissiondate" to listOf(c.getAsJsonObject("submissiondate")), "ispreviousslab" to (regime(call.store, employee, fy) ?: false),
                "iscyclelastrunpayroll" to months(call.store, fy).all { isDone(call.store, it) })))
        }

        // The tax groups with each head's declared value (the last approved declaration or proof) and the state of its latest request.
        post("/api/payroll/getemployeeitdeclaration") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = call.field("payrollcycledurationid")?.toIntOrNull() ?: throw HttpError(400, "E400", "Please select the payroll cycle")
            if (salaryOn(call.store, employee, months(call.store, fy).last()) == null) throw HttpError(400, "E400", "Salary structure is not configured")
            val values = declared(call.store, employee, fy)
            val latest = entries(call.store, employee, fy, setOf(DECLARATION, SUBMISSION)).flatMap { e -> e.items.map { it.int("taxgroupheadid") to it.int("requeststatusid") } }.toMap()
            ok(call.store.table("taxgroups").map { group ->
                json("mastertaxgroupid" to group.int("mastertaxgroupid").toString(), "mastertaxgroupname" to group.str("mastertaxgroupname"),
                    "maxlimit" to group.int("maxlimit"), "sectiontypeid" to group.int("sectiontypeid"), "taxpercentage" to group.int("taxpercentage"),
                    "taxgrouphead" to heads(call.store, group.int("mastertaxgroupid")).map { head ->
                        val id = head.int("taxgroupheadid")!!
                        json("headname" to head.str("headname"), "salarycomponentid" to head.int("salarycomponentid")?.toString(),
                            "description" to head.str("description"), "maxlimit" to head.int("maxlimit")?.toString(),
                            "mastertaxgroupid" to group.int("mastertaxgroupid").toString(),
                            "employeedeclarationid" to declarationId(employee, fy, id).toString(), "taxgroupheadid" to id.toString(),
                            "declaredvalue" to number(if (id == HRA_HEAD) rentPaid(call.store, employee, fy) else values[id] ?: 0.0).toString(),
                            "requeststatusid" to latest[id]?.toString(), "subtaxgroupid" to null)
                    })
            })
        }

        // Declarations saved at once (no approval needed).
        post("/api/payroll/createemployeeitdeclaration") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = call.field("payrollcycledurationid")?.toIntOrNull() ?: throw HttpError(400, "E400", "Please select the payroll cycle")
            val id = (call.store.table("employeedeclarations").maxOfOrNull { it.int("employeedeclarationbatchid") ?: 0 } ?: 0) + 1
            val items = checkItems(call, employee, fy, DECLARATION, call.body.get("employeedeclarations"), id, APPROVED)
            call.store.insert("employeedeclarations", "employeedeclarationbatchid", json("employeeid" to employee.int("employeeid"),
                "payrollcycledurationid" to fy, "declarationtypeid" to DECLARATION, "details" to items, "addeddate" to now(call.store).format(stamp)))
            ok(listOf(json("isexecuted" to true)))
        }

        // A request for approval: IT declarations (1), proofs (2) or an FBP claim (3).
        post("/api/payroll/createdeclarationsubmission") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = call.field("payrollcycledurationid")?.toIntOrNull() ?: throw HttpError(400, "E400", "Please select the payroll cycle")
            val type = call.field("declarationtypeid")?.toIntOrNull()?.takeIf { it in DECLARATION..FBP } ?: throw HttpError(400, "E400", "Unknown declaration type")
            val id = (call.store.table("payrollrequests").maxOfOrNull { it.int("payrollrequestid") ?: 0 } ?: 0) + 1
            val items = if (type == FBP) checkFbp(call, employee, fy, call.body.get("submission"), id)
                else checkItems(call, employee, fy, type, call.body.get("submission"), id, PENDING)
            val year = months(call.store, fy)
            call.store.insert("payrollrequests", "payrollrequestid", json("declarationtypeid" to type, "employeeid" to employee.int("employeeid"),
                "senderid" to call.employee.int("employeeid"), "sendersourceid" to call.field("sendersourceid"), "payrollcycledurationid" to fy,
                "payrollcyclestartdate" to year.first().atDay(1).toString(), "payrollcycleenddate" to year.last().atEndOfMonth().toString(),
                "declarationsubmissionid" to id, "details" to items, "requeststatusid" to PENDING, "reqaddeddate" to now(call.store).format(stamp)))
            ok(listOf(json("isexecuted" to true, "requestid" to id)))
        }

        // The employee's HRA rows of a financial year (from the approved declarations).
        get("/api/payroll/getemphradetail/{employeeID}/{payrollCycleDurationID}") { call ->
            val employee = subject(call, call.param("employeeID"))
            ok(hraRows(call.store, employee, call.intParam("payrollCycleDurationID")))
        }

        // The cities to pick for HRA (displayvalue/displayname, also under the names the app's CityModel reads).
        get("/api/superuser/getcities") { call ->
            call.employee
            ok(call.store.table("cities").sortedBy { it.str("cityname") }.map {
                json("displayvalue" to it.int("cityid"), "displayname" to it.str("cityname"), "payrolltagid" to it.int("payrolltagid"),
                    "displayValue" to it.int("cityid"), "displayName" to it.str("cityname"))
            })
        }

        // The log of declared values: per head for declarations (1) and proofs (2) of a year, per component for FBP claims (3) of a month.
        get("/api/payroll/getdeclarationlogbytypeid/{incomeTaxID}/{employeeID}/{id}") { call ->
            val employee = subject(call, call.param("employeeID"))
            val type = call.intParam("incomeTaxID")
            val id = call.intParam("id")
            fun log(e: Entry, item: JsonObject) = json("empfbpdeclaredvalueid" to (item.int("empfbpdeclaredvalueid") ?: e.id), "declaredvalue" to value(item).roundToLong(), "date" to e.at,
                "datapath" to item.getAsJsonArray("submissiondocs")?.map { json("path" to it.asJsonObject.str("submissionpath")) }.orEmpty())
            if (type == FBP) {
                val entries = entries(call.store, employee, fyOf(call.store, ym(id)), setOf(FBP))
                ok(call.store.table("fbpcomponents").mapNotNull { fbp ->
                    val logs = entries.flatMap { e -> e.items.filter { it.int("subscriptionfbpid") == fbp.int("subscriptionfbpid") && it.int("salarycyclesplitid") == id }.map { log(e, it) } }
                    if (logs.isEmpty()) null else json("salarycomponentid" to fbp.int("salarycomponentid"),
                        "componentname" to component(call.store, fbp.int("salarycomponentid"))?.str("componentname"), "salarycyclesplitid" to id, "log" to logs.reversed())
                })
            } else {
                val entries = entries(call.store, employee, id, setOf(type))
                ok(call.store.table("taxgroupheads").mapNotNull { head ->
                    val logs = entries.flatMap { e -> e.items.filter { it.int("taxgroupheadid") == head.int("taxgroupheadid") }.map { log(e, it) } }
                    if (logs.isEmpty()) null else json("taxgroupheadid" to head.int("taxgroupheadid"), "headname" to head.str("headname"), "log" to logs.reversed())
                })
            }
        }

        // The employee's previous employers (Form 12B) and joining date.
        get("/api/payroll/getempformtwelveb/{employeeID}") { call ->
            val employee = subject(call, call.param("employeeID"))
            ok(json("empformtwelveb" to call.store.table("employeeformtwelveb").filter { it.int("employeeid") == employee.int("employeeid") }
                .map { it.deepCopy().apply { addProperty("empformtwelvebid", it.int("empformtwelvebid").toString()) } }, "doj" to employee.str("dateofjoining")))
        }

        // Adds or (with empformtwelvebid) changes a previous employer's Form 12B.
        post("/api/payroll/createempformtwelveb") { call ->
            val employee = subject(call, call.field("employeeid"))
            if (call.field("employername").isNullOrBlank()) throw HttpError(400, "E400", "Please enter the employer name")
            val exit = day(call.field("exitdate")) ?: throw HttpError(400, "E400", "Please select the exit date")
            if (!exit.isBefore(day(employee.str("dateofjoining")) ?: LocalDate.MAX)) throw HttpError(400, "E400", "Exit date must be before your joining date")
            val row = json("employeeid" to employee.int("employeeid"))
            for (key in listOf("employername", "employeraddress", "pannumber", "tannumber", "doj", "exitdate", "grosssalary", "perquisiteincome",
                    "gratuity", "hra", "leaveencashment", "pt", "pf", "medicalinsurance", "miparents", "miseniorcitizen", "incometax")) row.addProperty(key, call.field(key))
            val id = call.field("empformtwelvebid")?.toIntOrNull()
            val rows = call.store.table("employeeformtwelveb")
            if (id == null) call.store.insert("employeeformtwelveb", "empformtwelvebid", row)
            else {
                val index = rows.indexOfFirst { it.int("empformtwelvebid") == id && it.int("employeeid") == employee.int("employeeid") }
                if (index < 0) throw HttpError(400, "E400", "Form 12B not found")
                rows[index] = row.apply { addProperty("empformtwelvebid", id) }
            }
            ok(listOf(json("isexecuted" to true)))
        }

        // Form 16 of a financial year that has ended.
        post("/api/payroll/formsixteenhtml") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = day(call.field("payrollcyclestartdate"))?.let { fyOf(call.store, YearMonth.from(it)) } ?: throw HttpError(400, "E400", "Please select the payroll cycle")
            if (!months(call.store, fy).all { isDone(call.store, it) }) throw HttpError(400, "E400", "Form 16 is generated after the financial year ends")
            if (months(call.store, fy).none { salaryOn(call.store, employee, it) != null }) throw HttpError(400, "E400", "No salary was paid in this financial year")
            ok(listOf(json("html" to form16(call.store, employee, fy), "employeename" to name(employee), "employeecode" to employee.str("employeecode"))))
        }

        // The FBP months of a financial year, from when FBP applies to the employee.
        post("/api/payroll/getemployeefbpinit") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = call.field("payrollcycledurationid")?.toIntOrNull() ?: throw HttpError(400, "E400", "Please select the payroll cycle")
            val months = months(call.store, fy).filter { allowance(call.store, employee, it).isNotEmpty() }
            ok(listOf(json("fbpcycle" to months.map { monthJson(call.store, it) },
                "fbpeffectivefrom" to months.firstOrNull()?.let { maxOf(it.atDay(1), day(employee.str("dateofjoining")) ?: it.atDay(1)).toString() },
                "ispreviousslab" to (regime(call.store, employee, fy) ?: false))))
        }

        // The employee's FBP components of a month with the amount claimed, its state and what is left from earlier months.
        post("/api/payroll/getemployeefbp") { call ->
            val employee = subject(call, call.field("employeeid"))
            val month = ym(call.field("salarycyclesplitid")?.toIntOrNull() ?: throw HttpError(400, "E400", "Please select the month"))
            val claims = claims(call.store, employee, fyOf(call.store, month))
            val allowance = allowance(call.store, employee, month)
            val earlier = months(call.store, fyOf(call.store, month)).filter { it.isBefore(month) }
            val last = thisMonth(call.store).minusMonths(1).takeIf { salaryOn(call.store, employee, it) != null }
            ok(json("SubscriptionFbp" to allowance.map { (fbp, amount) ->
                    val claim = claims.lastOrNull { it.second.int("subscriptionfbpid") == fbp.int("subscriptionfbpid") && it.second.int("salarycyclesplitid") == split(month) }
                    json("subscriptionfbpid" to fbp.int("subscriptionfbpid"), "fbpname" to fbp.str("fbpname"), "salarycomponentid" to fbp.int("salarycomponentid"),
                        "empfbpdeclaredvalueid" to claim?.second?.int("empfbpdeclaredvalueid"), "lowerlimit" to fbp.int("lowerlimit"),
                        "upperlimit" to min(amount, fbp.get("upperlimit").asDouble).roundToLong(), "componentname" to component(call.store, fbp.int("salarycomponentid"))?.str("componentname"),
                        "declaredvalue" to claim?.second?.let { value(it).roundToLong() }, "requeststatusid" to claim?.second?.int("requeststatusid"))
                }, "fbpSubmissionDate" to month.atDay(1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
                "currentmonthamount" to allowance.sumOf { it.second }.roundToLong(),
                "carryforwordamount" to earlier.sumOf { m -> allowance(call.store, employee, m).sumOf { it.second } - claimed(claims, m) }.coerceAtLeast(0.0).roundToLong(),
                "emplastrunpayroll" to listOfNotNull(last?.let {
                    json("empsalarysheetid" to sheetId(employee, it), "payrollmonthid" to it.monthValue, "payrollyear" to it.year,
                        "date" to it.atEndOfMonth().toString(), "doj" to employee.str("dateofjoining"), "salarycyclesplitid" to split(it).toString(),
                        "salarycycleid" to config(call.store).int("salarycycleid").toString())
                })))
        }

        // Loans disbursed in a financial year, and one loan with its instalments.
        post("/api/payroll/loansbyempid") { call ->
            val employee = subject(call, call.field("employeeid"))
            ok(inYear(call, "employeeloans", employee).map {
                json("loanname" to it.str("loanname"), "emploanid" to it.int("emploanid"), "disbursementmonthid" to it.int("disbursementmonthid"),
                    "disbursementyear" to it.int("disbursementyear"))
            })
        }
        get("/api/payroll/loanlogswithdetails/{empLoanID}/{employeeID}") { call ->
            val employee = subject(call, call.param("employeeID"))
            val loans = call.store.table("employeeloans").filter { it.int("employeeid") == employee.int("employeeid") }
            val loan = loans.firstOrNull { it.int("emploanid") == call.intParam("empLoanID") } ?: throw HttpError(400, "E400", "Loan not found")
            val plan = instalments(loan, loan.int("noofinstallments")!!, loan.get("annualinterest").asDouble)
            val paid = plan.filter { isDone(call.store, it.month) }
            val next = plan.firstOrNull { !isDone(call.store, it.month) }
            val logs = plan.mapIndexed { i, it ->
                json("loanbreakupid" to loan.int("emploanid")!! * 100 + i + 1, "emploanid" to loan.int("emploanid"), "repaymentmonthid" to it.month.monthValue,
                    "repaymentyear" to it.month.year, "repaymentdate" to it.month.atEndOfMonth().toString(), "interestamount" to it.interest, "emiamount" to it.emi,
                    "statusid" to if (isDone(call.store, it.month)) 2 else 1, "status" to if (isDone(call.store, it.month)) "Deducted" else "Pending",
                    "updateddate" to if (isDone(call.store, it.month)) "${it.month.atEndOfMonth()} 00:00:00" else null, "principleamount" to it.principal,
                    "endingamount" to it.balance, "isExpanded" to false, "loanaction" to listOf(if (isDone(call.store, it.month)) "Deducted in payroll" else "Due"))
            }
            ok(listOf(json("loandetails" to json("fullcount" to loans.size, "employeeid" to employee.int("employeeid"), "employeecode" to employee.str("employeecode"),
                "fullname" to name(employee), "imagepath" to employee.str("imagepath"), "iscredit" to true, "disbursementyear" to loan.int("disbursementyear"),
                "disbursementmonthid" to loan.int("disbursementmonthid"), "emploanid" to loan.int("emploanid"), "loanname" to loan.str("loanname"),
                "loanamount" to loan.get("loanamount").asDouble, "mastertaxgroupid" to 0, "mastertaxgroupname" to null, "annualinterest" to loan.int("annualinterest"),
                "repaymentstartmonthid" to plan.first().month.monthValue, "noofpendinginstallments" to plan.size - paid.size, "noofinstallments" to plan.size,
                "pendingamount" to (paid.lastOrNull()?.balance ?: loan.get("loanamount").asDouble), "statusid" to if (next == null) 2 else 1,
                "emiamount" to plan.first().emi, "totalinterestamount" to money(plan.sumOf { it.interest }), "interestamount" to money(paid.sumOf { it.interest }),
                "loanbreakupid" to (next?.let { loan.int("emploanid")!! * 100 + plan.indexOf(it) + 1 } ?: 0), "createdon" to loan.str("createdon"),
                "crediton" to YearMonth.of(loan.int("disbursementyear")!!, loan.int("disbursementmonthid")!!).atEndOfMonth().toString(),
                "repaymentyear" to plan.first().month.year, "repaidamount" to money(paid.sumOf { it.emi })), "loanlogs" to logs)))
        }

        // Salary advances disbursed in a financial year, and one advance with its instalments.
        post("/api/payroll/advancesalarybyempid") { call ->
            val employee = subject(call, call.field("employeeid"))
            ok(inYear(call, "salaryadvances", employee).map {
                json("advancename" to it.str("advancename"), "empsalaryadvanceid" to it.int("empsalaryadvanceid"),
                    "disbursementmonthid" to it.int("disbursementmonthid"), "disbursementyear" to it.int("disbursementyear"))
            })
        }
        get("/api/payroll/advancelogswithdetails/{empSalaryAvanceID}/{employeeID}") { call ->
            val employee = subject(call, call.param("employeeID"))
            val advance = call.store.table("salaryadvances").firstOrNull { it.int("employeeid") == employee.int("employeeid") && it.int("empsalaryadvanceid") == call.intParam("empSalaryAvanceID") }
                ?: throw HttpError(400, "E400", "Salary advance not found")
            val plan = instalments(advance, advance.int("noofinstallments")!!, 0.0)
            val paid = plan.filter { isDone(call.store, it.month) }
            val next = plan.firstOrNull { !isDone(call.store, it.month) }
            val id = advance.int("empsalaryadvanceid")!!
            ok(json("advancedetails" to json("empsalaryadvanceid" to id, "repaymentstartmonthid" to plan.first().month.monthValue,
                    "noofpendinginstallments" to plan.size - paid.size, "noofinstallments" to plan.size, "repaymentyear" to plan.first().month.year,
                    "advancesbreakupid" to (next?.let { id * 100 + plan.indexOf(it) + 1 } ?: 0), "employeecode" to employee.str("employeecode"),
                    "imagepath" to employee.str("imagepath"), "fullname" to name(employee), "employeeid" to employee.int("employeeid"),
                    "advancename" to advance.str("advancename"), "advanceamount" to advance.get("advanceamount").asDouble,
                    "pendingamount" to (paid.lastOrNull()?.balance ?: advance.get("advanceamount").asDouble), "iscredit" to true, "createdon" to advance.str("createdon"),
                    "crediton" to YearMonth.of(advance.int("disbursementyear")!!, advance.int("disbursementmonthid")!!).atEndOfMonth().toString(),
                    "disbursementyear" to advance.int("disbursementyear"), "disbursementmonthid" to advance.int("disbursementmonthid"),
                    "statusid" to if (next == null) 2 else 1, "emiamount" to plan.first().emi, "repaymentmonthid" to (next ?: plan.last()).month.monthValue,
                    "mastertaxgroupid" to 0, "mastertaxgroupname" to null),
                "advancelog" to plan.mapIndexed { i, it ->
                    json("advancesbreakupid" to id * 100 + i + 1, "empsalaryadvanceid" to id, "repaymentmonthid" to it.month.monthValue, "repaymentyear" to it.month.year,
                        "repaymentdate" to it.month.atEndOfMonth().toString(), "emiamount" to it.emi, "statusid" to if (isDone(call.store, it.month)) 2 else 1,
                        "status" to if (isDone(call.store, it.month)) "Deducted" else "Pending",
                        "updateddate" to if (isDone(call.store, it.month)) "${it.month.atEndOfMonth()} 00:00:00" else null,
                        "advanceaction" to listOf(if (isDone(call.store, it.month)) "Deducted in payroll" else "Due"))
                }))
        }

        // The months of a financial year with extra payments, and the payments of one month.
        post("/api/payroll/extrapaymentsbyempid") { call ->
            val employee = subject(call, call.field("employeeid"))
            ok(inYear(call, "extrapayments", employee).map { YearMonth.of(it.int("disbursementyear")!!, it.int("disbursementmonthid")!!) }.distinct().sorted()
                .map { json("disbursementmonthid" to it.monthValue, "disbursementyear" to it.year) })
        }
        post("/api/payroll/extrapaymentsbymonthid") { call ->
            val employee = subject(call, call.field("employeeid"))
            val month = call.field("disbursementmonthid")?.toIntOrNull(); val year = call.field("disbursementyear")?.toIntOrNull()
            val rows = inYear(call, "extrapayments", employee).filter { it.int("disbursementmonthid") == month && it.int("disbursementyear") == year }
            ok(rows.map {
                json("paymentname" to it.str("paymentname"), "empextrapaymentid" to it.int("empextrapaymentid"), "mastertaxgroupid" to it.str("mastertaxgroupid"),
                    "mastertaxgroupname" to it.str("mastertaxgroupname"), "disbursementmonthid" to month, "disbursementyear" to year,
                    "paymentamount" to it.get("paymentamount").asDouble, "iscredit" to isDone(call.store, YearMonth.of(year!!, month!!)),
                    "componentname" to it.str("componentname"), "totalpayment" to rows.sumOf { r -> r.get("paymentamount").asDouble })
            })
        }

        // Extra deductions starting in a financial year, and one with its monthly deductions.
        post("/api/payroll/deductionbyempid") { call ->
            val employee = subject(call, call.field("employeeid"))
            val fy = fyOfCall(call)
            ok(call.store.table("extradeductions").filter { it.int("employeeid") == employee.int("employeeid") &&
                    fyOf(call.store, YearMonth.of(it.int("deductionyear")!!, it.int("deductionstartmonthid")!!)) == fy }.map {
                json("deductionname" to it.str("deductionname"), "empextradeductionid" to it.int("empextradeductionid"),
                    "deductionyear" to it.int("deductionyear"), "deductionstartmonthid" to it.int("deductionstartmonthid"))
            })
        }
        get("/api/payroll/deductionlogswithdetails/{empExtraDeductionID}/{employeeID}") { call ->
            val employee = subject(call, call.param("employeeID"))
            val row = call.store.table("extradeductions").firstOrNull { it.int("employeeid") == employee.int("employeeid") && it.int("empextradeductionid") == call.intParam("empExtraDeductionID") }
                ?: throw HttpError(400, "E400", "Extra deduction not found")
            val id = row.int("empextradeductionid")!!
            val amount = row.get("deductionamount").asDouble
            val plan = deductionMonths(row)
            val done = plan.count { isDone(call.store, it) }
            val next = plan.firstOrNull { !isDone(call.store, it) }
            ok(json("extradeductiondetails" to json("employeeid" to employee.int("employeeid"), "employeecode" to employee.str("employeecode"),
                    "fullname" to name(employee), "mastertaxgroupid" to row.str("mastertaxgroupid"), "mastertaxgroupname" to row.str("mastertaxgroupname"),
                    "imagepath" to employee.str("imagepath"), "designationid" to employee.int("designationid"), "departmentid" to employee.int("departmentid"),
                    "deductionyear" to row.int("deductionyear"), "empextradeductionid" to id, "deductionname" to row.str("deductionname"),
                    "isdebited" to (done > 0), "pendingamount" to money(amount * (plan.size - done)), "deductionstartmonthid" to row.int("deductionstartmonthid"),
                    "noofdeduction" to plan.size, "noofpendingdeduction" to plan.size - done, "statusid" to if (next == null) 2 else 1,
                    "deductionamount" to amount, "deductionbreakupid" to (next?.let { id * 100 + plan.indexOf(it) + 1 } ?: 0),
                    "createdon" to row.str("createdon"), "deductionon" to plan.lastOrNull { isDone(call.store, it) }?.atEndOfMonth()?.toString()),
                "extradeductionlogs" to plan.mapIndexed { i, m ->
                    json("deductionbreakupid" to id * 100 + i + 1, "empextradeductionid" to id, "deductionmonthid" to m.monthValue, "deductionyear" to m.year,
                        "deductiondate" to m.atEndOfMonth().toString(), "deductionamount" to amount, "status" to if (isDone(call.store, m)) "Deducted" else "Pending",
                        "statusid" to if (isDone(call.store, m)) 2 else 1, "updateddate" to if (isDone(call.store, m)) "${m.atEndOfMonth()} 00:00:00" else null)
                }))
        }
    }

    // Names for other routes (e.g. a request's detail screen).

    fun headName(store: Store, headId: Int?) = store.table("taxgroupheads").firstOrNull { it.int("taxgroupheadid") == headId }?.str("headname")
    fun fbpName(store: Store, subscriptionFbpId: Int?) = store.table("fbpcomponents").firstOrNull { it.int("subscriptionfbpid") == subscriptionFbpId }?.str("fbpname")

    // Calendar

    private fun config(store: Store) = store.table("payrollconfig").firstOrNull() ?: throw HttpError(400, "E400", "Payroll is not configured")
    private fun thisMonth(store: Store): YearMonth = YearMonth.from(now(store))
    private fun fyOf(store: Store, month: YearMonth) = if (month.monthValue >= (config(store).int("startmonth") ?: 4)) month.year else month.year - 1
    private fun months(store: Store, fy: Int) = (0L until 12L).map { YearMonth.of(fy, config(store).int("startmonth") ?: 4).plusMonths(it) }
    /** Payroll has run for every month before the current one. */
    private fun isDone(store: Store, month: YearMonth) = month.isBefore(thisMonth(store))
    private fun split(month: YearMonth) = month.year * 100 + month.monthValue
    private fun ym(split: Int): YearMonth = runCatching { YearMonth.of(split / 100, split % 100) }.getOrElse { throw HttpError(400, "E400", "Unknown month $split") }
    private fun sheetId(employee: JsonObject, month: YearMonth) = (split(month) - 200000) * 10000 + employee.int("employeeid")!!
    private fun declarationId(employee: JsonObject, fy: Int, headId: Int) = employee.int("employeeid")!! * 10000 + (fy % 100) * 100 + headId
    private fun fyOfCall(call: Call) = day(call.field("effectivefrom"))?.let { fyOf(call.store, YearMonth.from(it)) } ?: fyOf(call.store, thisMonth(call.store))

    private fun monthJson(store: Store, month: YearMonth) = json("payrollcycledurationid" to fyOf(store, month), "displayvalue" to split(month),
        "displayname" to month.format(monthName), "payrollmonthid" to month.monthValue, "payrollyear" to month.year,
        "salarycycleid" to config(store).int("salarycycleid"), "ispayrolldone" to isDone(store, month), "cyclefrom" to month.atDay(1).toString(),
        "cycleto" to month.atEndOfMonth().toString(), "payrollendday" to month.lengthOfMonth(), "earlypayrolldays" to "0",
        "attendancecycletypeid" to 1, "attcustomday" to 0)

    /** The employee the request names, when the caller may see their payroll (themselves or an admin). */
    private fun subject(call: Call, id: String?): JsonObject {
        val caller = call.employee
        val employee = id?.toIntOrNull()?.let { call.store.employee(it) ?: throw HttpError(404, "E404", "Employee not found") } ?: caller
        if (employee != caller && caller.int("roleid") != 1) throw HttpError(400, "E400", "You are not allowed to see this employee's payroll")
        return employee
    }

    private fun inYear(call: Call, table: String, employee: JsonObject): List<JsonObject> {
        val fy = fyOfCall(call)
        return call.store.table(table).filter { it.int("employeeid") == employee.int("employeeid") &&
            fyOf(call.store, YearMonth.of(it.int("disbursementyear")!!, it.int("disbursementmonthid")!!)) == fy }
    }

    // Pay

    private class Line(val id: Int, val name: String?, val type: Int, val statutory: String?, val amount: Double, val nonCtc: Boolean, val gross: Boolean) {
        fun toJson() = json("salarycomponentid" to id, "monthamount" to money(amount), "yearamount" to money(amount * 12), "componentname" to name,
            "componenttypeid" to type, "nonctc" to nonCtc, "isgrosscomponent" to gross)
    }

    private class Slip(val days: Int, val earnings: List<Line>, val extras: List<JsonObject>, val deductions: List<Pair<String, Double>>, val tax: Double, val cess: Double) {
        val gross = money(earnings.sumOf { it.amount } + extras.sumOf { it.get("paymentamount").asDouble })
        val deduction = money(deductions.sumOf { it.second })
        val net get() = money(gross - deduction - tax)
    }

    private class Instalment(val month: YearMonth, val emi: Double, val interest: Double, val principal: Double, val balance: Double)

    private fun salaries(store: Store, employee: JsonObject) =
        store.table("employeesalaries").filter { it.int("employeeid") == employee.int("employeeid") }.sortedBy { it.str("effectivefrom") }

    /** The salary assignment in force in a month the employee worked in. */
    private fun salaryOn(store: Store, employee: JsonObject, month: YearMonth): JsonObject? =
        if ((day(employee.str("dateofjoining")) ?: LocalDate.MIN).isAfter(month.atEndOfMonth())) null
        else salaries(store, employee).lastOrNull { !day(it.str("effectivefrom"))!!.isAfter(month.atEndOfMonth()) }

    private fun component(store: Store, id: Int?) = store.table("salarycomponents").firstOrNull { it.int("salarycomponentid") == id }

    private fun components(store: Store, salary: JsonObject, share: Double = 1.0) = salary.getAsJsonArray("components").map { it.asJsonObject }.map {
        val c = component(store, it.int("salarycomponentid")) ?: JsonObject()
        Line(it.int("salarycomponentid")!!, c.str("componentname"), c.int("componenttypeid") ?: 1, c.str("govstatutorytypeid"),
            it.get("amount").asDouble * share, c.get("nonctc")?.asBoolean ?: false, c.get("isgrosscomponent")?.asBoolean ?: false)
    }

    /** The days paid in a month: all of it, or from the joining date. */
    private fun paidDays(employee: JsonObject, month: YearMonth): Int {
        val joined = day(employee.str("dateofjoining")) ?: LocalDate.MIN
        return if (YearMonth.from(joined) == month) month.lengthOfMonth() - joined.dayOfMonth + 1 else month.lengthOfMonth()
    }

    /** A month's components, prorated by the days paid. */
    private fun pay(store: Store, employee: JsonObject, month: YearMonth): List<Line> {
        val salary = salaryOn(store, employee, month) ?: return emptyList()
        return components(store, salary, paidDays(employee, month).toDouble() / month.lengthOfMonth())
    }

    private fun slip(store: Store, employee: JsonObject, month: YearMonth): Slip {
        val id = employee.int("employeeid")
        val lines = pay(store, employee, month)
        val deductions = lines.filter { it.type == 2 }.map { (it.name ?: "") to money(it.amount) } +
            store.table("employeeloans").filter { it.int("employeeid") == id }.mapNotNull { loan ->
                instalments(loan, loan.int("noofinstallments")!!, loan.get("annualinterest").asDouble).firstOrNull { it.month == month }?.let { "${loan.str("loanname")} EMI" to it.emi }
            } + store.table("salaryadvances").filter { it.int("employeeid") == id }.mapNotNull { a ->
                instalments(a, a.int("noofinstallments")!!, 0.0).firstOrNull { it.month == month }?.let { "${a.str("advancename")} recovery" to it.emi }
            } + store.table("extradeductions").filter { it.int("employeeid") == id && month in deductionMonths(it) }
                .map { (it.str("deductionname") ?: "") to it.get("deductionamount").asDouble }
        val (tax, cess) = tds(store, employee, fyOf(store, month))[month] ?: (0.0 to 0.0)
        return Slip(paidDays(employee, month), lines.filter { it.type == 1 }, extras(store, employee, month), deductions, tax, cess)
    }

    private fun extras(store: Store, employee: JsonObject, month: YearMonth) = store.table("extrapayments").filter {
        it.int("employeeid") == employee.int("employeeid") && it.int("disbursementyear") == month.year && it.int("disbursementmonthid") == month.monthValue
    }

    /** Equal monthly instalments from the month after disbursement (with interest on the reducing balance). */
    private fun instalments(row: JsonObject, count: Int, annualInterest: Double): List<Instalment> {
        val amount = (row.get("loanamount") ?: row.get("advanceamount")).asDouble
        val start = YearMonth.of(row.int("disbursementyear")!!, row.int("disbursementmonthid")!!).plusMonths(1)
        val r = annualInterest / 1200
        val emi = money(if (r == 0.0) amount / count else amount * r * (1 + r).pow(count) / ((1 + r).pow(count) - 1))
        var balance = amount
        return (0 until count).map { i ->
            val interest = money(balance * r)
            val principal = if (i == count - 1) money(balance) else money(emi - interest)
            balance = money(balance - principal)
            Instalment(start.plusMonths(i.toLong()), if (i == count - 1) money(principal + interest) else emi, interest, principal, balance)
        }
    }

    private fun deductionMonths(row: JsonObject) = (0 until row.int("noofdeduction")!!).map {
        YearMonth.of(row.int("deductionyear")!!, row.int("deductionstartmonthid")!!).plusMonths(it.toLong())
    }

    // Tax

    private class Tax(val previousSlab: Boolean, val gross: Double, val extras: Double, val previousGross: Double, val exemptions: List<Triple<JsonObject?, String, Double>>,
                      val taxable: Double, val slabTax: Double, val rebate: Double, val cess: Double, val previousTax: Double) {
        val total get() = money(slabTax - rebate + cess)
    }

    private class SlabTax(val tax: Double, val rebate: Double, val cess: Double) { val total get() = tax - rebate + cess }

    private fun slabs(store: Store, previous: Boolean) = store.table("taxslabs").first { it.get("ispreviousslab").asBoolean == previous }

    private fun regime(store: Store, employee: JsonObject, fy: Int) = store.table("taxregimes")
        .lastOrNull { it.int("employeeid") == employee.int("employeeid") && it.int("payrollcycledurationid") == fy }?.get("ispreviousslab")?.asBoolean

    /** Income tax on a year's income less its exemptions and the standard deduction, with the rebate and the 4% cess. */
    private fun slabTax(slab: JsonObject, income: Double, exemptions: Double): SlabTax {
        val taxable = max(0.0, income - exemptions - slab.get("standarddeduction").asDouble)
        val tax = slab.getAsJsonArray("slabs").sumOf { s ->
            val r = s.asJsonArray
            val to = r[1].asDouble.takeIf { it > 0 } ?: Double.MAX_VALUE
            max(0.0, min(taxable, to) - r[0].asDouble) * r[2].asDouble / 100
        }
        val rebate = if (taxable <= slab.get("rebatelimit").asDouble) min(tax, slab.get("rebatemax").asDouble) else 0.0
        return SlabTax(money(tax), money(rebate), money((tax - rebate) * 0.04))
    }

    /** The year's tax: pay of the months worked (projected for the months to come), extra payments, Form 12B income; exemptions under the 2019 slabs. */
    private fun tax(store: Store, employee: JsonObject, fy: Int, regime: Boolean? = null): Tax {
        val months = months(store, fy).filter { salaryOn(store, employee, it) != null }
        val lines = months.flatMap { pay(store, employee, it) }
        val gross = money(lines.filter { it.type == 1 }.sumOf { it.amount })
        val extras = money(months.flatMap { extras(store, employee, it) }.sumOf { it.get("paymentamount").asDouble })
        val span = months(store, fy).let { it.first().atDay(1)..it.last().atEndOfMonth() }
        val forms = store.table("employeeformtwelveb").filter { it.int("employeeid") == employee.int("employeeid") && day(it.str("exitdate"))?.let { d -> d in span } == true }
        fun form(key: String) = forms.sumOf { it.str(key)?.toDoubleOrNull() ?: 0.0 }
        val previousGross = form("grosssalary") + form("perquisiteincome")
        val previous = regime ?: regime(store, employee, fy) ?: false
        val exemptions = mutableListOf<Triple<JsonObject?, String, Double>>()
        if (previous) {
            val declared = declared(store, employee, fy)
            for (group in store.table("taxgroups")) {
                val id = group.int("mastertaxgroupid")
                val amounts = heads(store, id).filter { it.int("taxgroupheadid") != HRA_HEAD }.map { head ->
                    head to min(declared[head.int("taxgroupheadid")] ?: 0.0, head.get("maxlimit")?.takeUnless { it.isJsonNull }?.asDouble ?: Double.MAX_VALUE)
                }.toMutableList<Pair<JsonObject?, Double>>()
                if (group.int("mastertaxgroupid") == 2) amounts += null to (lines.filter { it.statutory == "1" }.sumOf { it.amount } + form("pf"))
                if (group.int("mastertaxgroupid") == 3) amounts += null to form("medicalinsurance")
                val limit = group.get("maxlimit").asDouble.takeIf { it > 0 } ?: Double.MAX_VALUE
                var left = limit
                for ((head, amount) in amounts) {
                    val allowed = min(amount, left)
                    left -= allowed
                    if (allowed > 0) exemptions += Triple(group, head?.str("headname") ?: if (id == 2) "Provident Fund" else "Previous employer", money(allowed))
                }
            }
            val hra = hraExemption(store, employee, fy, months)
            if (hra > 0) exemptions += Triple(store.table("taxgroups").firstOrNull { it.int("mastertaxgroupid") == 1 }, "House Rent Allowance", hra)
            val pt = lines.filter { it.statutory == "2" }.sumOf { it.amount } + form("pt")
            if (pt > 0) exemptions += Triple(null, "Professional Tax", money(pt))
            val fbp = months.sumOf { m -> min(claimed(claims(store, employee, fy), m), allowance(store, employee, m).sumOf { it.second }) }
            if (fbp > 0) exemptions += Triple(null, "Flexible Benefits", money(fbp))
        }
        val slab = slabs(store, previous)
        val income = gross + extras + previousGross
        val result = slabTax(slab, income, exemptions.sumOf { it.third })
        return Tax(previous, gross, extras, previousGross, exemptions, money(max(0.0, income - exemptions.sumOf { it.third } - slab.get("standarddeduction").asDouble)),
            result.tax, result.rebate, result.cess, form("incometax"))
    }

    /**
     * Each month's TDS and cess: a month payroll has run for keeps what its run deducted (table
     * "salarysheets", written the first time the month is looked at after it); the months to come
     * share what is left of the year's tax (less the previous employer's TDS).
     */
    private fun tds(store: Store, employee: JsonObject, fy: Int): Map<YearMonth, Pair<Double, Double>> {
        val tax = tax(store, employee, fy)
        val months = months(store, fy).filter { salaryOn(store, employee, it) != null }
        var deducted = tax.previousTax
        return months.mapIndexed { i, m ->
            val sheets = store.table("salarysheets")
            val stored = sheets.firstOrNull { it.int("employeeid") == employee.int("employeeid") && it.int("salarycyclesplitid") == split(m) }
            val due = stored?.get("totaltax")?.asDouble ?: money(max(0.0, tax.total - deducted) / (months.size - i))
            val cess = stored?.get("educationcess")?.asDouble ?: money(if (tax.total > 0) due * tax.cess / tax.total else 0.0)
            if (stored == null && isDone(store, m)) sheets += json("employeeid" to employee.int("employeeid"), "salarycyclesplitid" to split(m),
                "totaltax" to due, "educationcess" to cess, "runon" to "${m.atEndOfMonth()} 00:00:00")
            deducted += due
            m to (due to cess)
        }.toMap()
    }

    /** The least of the HRA received, the rent paid less 10% of basic, and 50% (metro) or 40% of basic. */
    private fun hraExemption(store: Store, employee: JsonObject, fy: Int, months: List<YearMonth>): Double {
        val rows = hraRows(store, employee, fy)
        if (rows.isEmpty()) return 0.0
        val lines = months.flatMap { pay(store, employee, it) }
        val basic = lines.filter { it.id == 1 }.sumOf { it.amount }
        val received = lines.filter { it.id == 2 }.sumOf { it.amount }
        val share = if (rows.any { it.int("payrolltagid") == 1 }) 0.5 else 0.4
        return money(max(0.0, minOf(received, rentPaid(store, employee, fy) - basic * 0.1, basic * share)))
    }

    private fun taxSheet(store: Store, employee: JsonObject, fy: Int): JsonObject {
        val tax = tax(store, employee, fy)
        val months = months(store, fy).filter { salaryOn(store, employee, it) != null }
        val chart = months.map { m ->
            val lines = pay(store, employee, m).filter { it.type == 1 }
            json("salarycyclesplitid" to split(m), "month" to m.monthValue, "year" to m.year, "effectivedays" to paidDays(employee, m),
                "salarydetails" to lines.map { json("salarycomponentid" to it.id, "componentname" to it.name, "componentamount" to money(it.amount),
                    "govstatutorytypeid" to it.statutory, "effectiveworkingdays" to paidDays(employee, m)) })
        }
        val paid = months.count { isDone(store, it) }
        val deducted = money(tds(store, employee, fy).filterKeys { isDone(store, it) }.values.sumOf { it.first })
        val id = employee.int("employeeid")
        fun inFy(table: String, key: String) = store.table(table).filter { it.int("employeeid") == id &&
            fyOf(store, YearMonth.of(it.int("disbursementyear")!!, it.int("disbursementmonthid")!!)) == fy }.sumOf { it.get(key).asDouble }
        val form = store.table("employeeformtwelveb").filter { it.int("employeeid") == id }
        fun prior(key: String) = form.filter { day(it.str("exitdate"))?.let { d -> fyOf(store, YearMonth.from(d)) == fy } == true }.sumOf { it.str(key)?.toDoubleOrNull() ?: 0.0 }
        return json("incomeChart" to chart,
            "incomechartcomponentdetail" to chart.flatMap { it.getAsJsonArray("salarydetails").map { d -> d.asJsonObject } }
                .distinctBy { it.int("salarycomponentid") }.map { json("salarycomponentid" to it.int("salarycomponentid"), "componentname" to it.str("componentname")) },
            "grosssalary" to tax.gross, "previousemployerform12b" to tax.previousGross, "previousemployergratuity" to prior("gratuity"),
            "previousemployerleaveencashment" to prior("leaveencashment"), "previousemployerPerquisites" to prior("perquisiteincome"),
            "incomefromothersources80tta" to 0.0, "incomefromothersources80ttb" to 0.0, "totalextrapayment" to tax.extras,
            "totaladvance" to inFy("salaryadvances", "advanceamount"), "totalloan" to inFy("employeeloans", "loanamount"),
            "totalannualgross" to money(tax.gross + tax.extras + tax.previousGross),
            "deductionchart" to tax.exemptions.groupBy { it.first?.int("mastertaxgroupid") }.map { (_, items) -> items.map { (group, head, amount) ->
                json("mastertaxgroupid" to (group?.int("mastertaxgroupid")?.toString() ?: "0"), "mastertaxgroupname" to (group?.str("mastertaxgroupname") ?: "Other deductions"),
                    "taxgroupheadid" to (heads(store, group?.int("mastertaxgroupid")).firstOrNull { it.str("headname") == head }?.int("taxgroupheadid")?.toString() ?: "0"),
                    "taxgroupname" to head, "amount" to amount)
            } },
            "previousemployerhra" to prior("hra"), "previousemployerpf" to prior("pf"), "previousemployerpt" to prior("pt"),
            "previousemployermedicalinsurance" to prior("medicalinsurance"), "totaltaxableincome" to tax.taxable, "incometax" to tax.slabTax,
            "rebatevalue" to tax.rebate, "surcharge" to 0.0, "marginalrelief" to 0.0, "educationcess" to tax.cess, "previousemployertax" to tax.previousTax,
            "totaltax" to tax.total, "taxdedeductedtilldate" to deducted, "remainingtax" to money(max(0.0, tax.total - deducted - tax.previousTax)),
            "reminingmonths" to months.size - paid)
    }

    // Declarations, proofs and FBP claims

    /** One saved set of values: a direct declaration or a request; each item carries its own requeststatusid. */
    private class Entry(val id: Int, val type: Int, val at: String, val items: List<JsonObject>)

    private fun items(row: JsonObject) = row.getAsJsonArray("details")?.map { it.asJsonObject } ?: emptyList()
    private fun value(item: JsonObject) = (item.str("declaredvalue") ?: item.str("declarevalue"))?.toDoubleOrNull() ?: 0.0
    private fun approved(item: JsonObject) = item.int("requeststatusid") == APPROVED

    private fun entries(store: Store, employee: JsonObject, fy: Int, types: Set<Int>): List<Entry> {
        fun mine(it: JsonObject) = it.int("employeeid") == employee.int("employeeid") && it.int("payrollcycledurationid") == fy && it.int("declarationtypeid") in types
        return (store.table("employeedeclarations").filter(::mine).map { Entry(it.int("employeedeclarationbatchid")!!, it.int("declarationtypeid")!!, it.str("addeddate")!!, items(it)) } +
            store.table("payrollrequests").filter(::mine).map { Entry(it.int("payrollrequestid")!!, it.int("declarationtypeid")!!, it.str("reqaddeddate")!!, items(it)) })
            .sortedBy { it.at }
    }

    /** Each head's value: the last approved declaration or proof. */
    private fun declared(store: Store, employee: JsonObject, fy: Int): Map<Int, Double> =
        entries(store, employee, fy, setOf(DECLARATION, SUBMISSION)).flatMap { it.items }.filter(::approved).associate { it.int("taxgroupheadid")!! to value(it) }

    private fun heads(store: Store, groupId: Int?) = store.table("taxgroupheads").filter { it.int("mastertaxgroupid") == groupId }

    /** The HRA rows after each approved declaration's removals and changes, in order. */
    private fun hraRows(store: Store, employee: JsonObject, fy: Int): List<JsonObject> {
        val rows = LinkedHashMap<Int, JsonObject>()
        for (entry in entries(store, employee, fy, setOf(DECLARATION, SUBMISSION))) {
            for (details in entry.items.filter(::approved).mapNotNull { it.get("hradetails")?.takeIf { d -> d.isJsonObject }?.asJsonObject }) {
                details.str("removeids")?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.forEach { rows.remove(it) }
                details.getAsJsonArray("hra")?.forEach { rows[it.asJsonObject.int("emphradetailid")!!] = it.asJsonObject }
            }
        }
        return rows.values.toList()
    }

    /** The year's rent: each HRA row's monthly rent for each of its months in the year. */
    private fun rentPaid(store: Store, employee: JsonObject, fy: Int): Double {
        val year = months(store, fy)
        return hraRows(store, employee, fy).sumOf { row ->
            val from = day(row.str("startdate"))?.let { YearMonth.from(it) } ?: return@sumOf 0.0
            val to = day(row.str("enddate"))?.let { YearMonth.from(it) } ?: from
            year.count { it in from..to } * (row.get("monthamount")?.asDouble ?: 0.0)
        }
    }

    /**
     * The declared items as stored ("details", as the request center's detail screens read them):
     * heads of the tax groups within their limits, each with its own requeststatusid; new HRA rows
     * get their ids. id: the request's (or direct declaration's) id.
     */
    private fun checkItems(call: Call, employee: JsonObject, fy: Int, type: Int, array: com.google.gson.JsonElement?, id: Int, status: Int): JsonArray {
        if (regime(call.store, employee, fy) != true) throw HttpError(400, "E400", "IT declarations are not applicable under your selected tax regime")
        val window = config(call.store).getAsJsonObject(if (type == SUBMISSION) "submissiondate" else "declarationdate")
        val prefix = if (type == SUBMISSION) "submission" else "declaration"
        val from = window.int("${prefix}startmonthid"); val to = window.int("${prefix}endmonthid")
        val today = now(call.store).toLocalDate()
        if (from != null && to != null && fy == fyOf(call.store, YearMonth.from(today))) {
            fun date(month: Int, d: Int?) = YearMonth.of(if (month < (config(call.store).int("startmonth") ?: 4)) fy + 1 else fy, month).let { it.atDay(min(d ?: 1, it.lengthOfMonth())) }
            val start = date(from, window.int("${prefix}startday")); val end = date(to, window.int("${prefix}endday") ?: 31)
            val joined = day(employee.str("dateofjoining"))
            val newJoiner = type == DECLARATION && joined != null && !today.isAfter(joined.plusDays((window.int("newempdeclarationday") ?: 0).toLong()))
            if (!newJoiner && (today.isBefore(start) || today.isAfter(end)))
                throw HttpError(400, "E400", "The IT ${if (type == SUBMISSION) "proof submission" else "declaration"} window is $start to $end")
        }
        val items = array?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        if (items.isEmpty()) throw HttpError(400, "E400", "No data are changed to submit")
        var nextHra = (call.store.table("employeedeclarations") + call.store.table("payrollrequests")).flatMap { items(it) }
            .flatMap { it.get("hradetails")?.takeIf { d -> d.isJsonObject }?.asJsonObject?.getAsJsonArray("hra")?.map { h -> h.asJsonObject.int("emphradetailid") ?: 0 } ?: emptyList() }
            .maxOrNull() ?: 0
        return JsonArray().apply { items.forEachIndexed { i, item ->
            val head = call.store.table("taxgroupheads").firstOrNull { it.int("taxgroupheadid") == item.int("taxgroupheadid") }
                ?: throw HttpError(400, "E400", "Unknown tax head ${item.str("taxgroupheadid")}")
            val group = call.store.table("taxgroups").firstOrNull { it.int("mastertaxgroupid") == head.int("mastertaxgroupid") } ?: JsonObject()
            val value = item.str("declaredvalue")?.toDoubleOrNull() ?: throw HttpError(400, "E400", "Please enter the amount for ${head.str("headname")}")
            val limit = head.get("maxlimit")?.takeUnless { it.isJsonNull }?.asDouble
            if (value < 0 || (limit != null && value > limit)) throw HttpError(400, "E400", "${head.str("headname")} can be at most ${number(limit ?: 0.0)}")
            val hra = item.get("hradetails")?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy()
            hra?.getAsJsonArray("hra")?.forEach { h ->
                val row = h.asJsonObject
                val start = day(row.str("startdate")); val end = day(row.str("enddate"))
                if (start == null || end == null || end.isBefore(start)) throw HttpError(400, "E400", "Please select the rent period")
                if ((row.str("monthamount")?.toDoubleOrNull() ?: 0.0) <= 0) throw HttpError(400, "E400", "Please enter the monthly rent")
                if (row.int("emphradetailid") == null) row.addProperty("emphradetailid", ++nextHra)
                row.addProperty("monthamount", row.str("monthamount")!!.toDouble().roundToLong())
            }
            add(json("employeedeclarationid" to declarationId(employee, fy, head.int("taxgroupheadid")!!), "requeststatusid" to status,
                "declarationsubmissionid" to id, "declaredvalue" to value, "declarevalue" to value, "taxgroupheadid" to head.int("taxgroupheadid"),
                "headname" to head.str("headname"), "mastertaxgroupid" to head.int("mastertaxgroupid"), "mastertaxgroupname" to group.str("mastertaxgroupname"),
                "componentname" to component(call.store, head.int("salarycomponentid"))?.str("componentname"), "salarycomponentid" to head.int("salarycomponentid")?.toString(),
                "submissiondocs" to docs(item, id)).apply {
                if (type == SUBMISSION) { addProperty("decsubmissiondetailsid", id * 100 + i + 1); addProperty("decsubmissionid", id * 100 + i + 1) }
                if (hra != null) add("hradetails", hra)
            })
        } }
    }

    /** The documents sent with an item ([{path}]), as the detail screens read them. */
    private fun docs(item: JsonObject, id: Int) = item.getAsJsonArray("submissiondocs")?.mapIndexedNotNull { i, d ->
        d.takeIf { it.isJsonObject }?.asJsonObject?.str("path")?.let { json("submissiondocsid" to id * 100 + i + 1, "declarationsubmissionid" to id, "referenceid" to id, "submissionpath" to it) }
    }.orEmpty()

    /** The employee's FBP components in a month with their allowance (the component's monthly amount). */
    private fun allowance(store: Store, employee: JsonObject, month: YearMonth): List<Pair<JsonObject, Double>> {
        val lines = pay(store, employee, month)
        return store.table("fbpcomponents").mapNotNull { fbp -> lines.firstOrNull { it.id == fbp.int("salarycomponentid") && it.amount > 0 }?.let { fbp to money(it.amount) } }
    }

    /** The FBP claims of a year (request and item), oldest first. */
    private fun claims(store: Store, employee: JsonObject, fy: Int) = entries(store, employee, fy, setOf(FBP)).flatMap { e -> e.items.map { e to it } }

    /** What the approved claims of a month come to (the last claim of each component counts). */
    private fun claimed(claims: List<Pair<Entry, JsonObject>>, month: YearMonth) = claims.filter { approved(it.second) && it.second.int("salarycyclesplitid") == split(month) }
        .associateBy { it.second.int("subscriptionfbpid") }.values.sumOf { value(it.second) }

    /** The FBP claims as stored ("details"): each within the month's allowance, for a month payroll has not run for yet. */
    private fun checkFbp(call: Call, employee: JsonObject, fy: Int, array: com.google.gson.JsonElement?, id: Int): JsonArray {
        if (regime(call.store, employee, fy) != true) throw HttpError(400, "E400", "FBP is not applicable under your selected tax regime")
        val items = array?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
        if (items.isEmpty()) throw HttpError(400, "E400", "Please enter the amount")
        return JsonArray().apply { items.forEachIndexed { i, item ->
            val month = ym(item.int("salarycyclesplitid") ?: throw HttpError(400, "E400", "Please select the month"))
            if (isDone(call.store, month)) throw HttpError(400, "E400", "Payroll has already run for ${month.format(monthName)}")
            val (fbp, amount) = allowance(call.store, employee, month).firstOrNull { it.first.int("subscriptionfbpid") == item.int("subscriptionfbpid") }
                ?: throw HttpError(400, "E400", "This benefit is not assigned to you")
            val value = item.str("declaredvalue")?.toDoubleOrNull() ?: throw HttpError(400, "E400", "Please enter the amount")
            val limit = min(amount, fbp.get("upperlimit").asDouble)
            if (value < (fbp.int("lowerlimit") ?: 0) || value > limit) throw HttpError(400, "E400", "${fbp.str("fbpname")} can be claimed up to ${number(limit)}")
            add(json("empfbpdeclaredvalueid" to id * 100 + i + 1, "declarationsubmissionid" to id, "requeststatusid" to PENDING,
                "salarycomponentid" to fbp.int("salarycomponentid"), "subscriptionfbpid" to fbp.int("subscriptionfbpid"),
                "salarycycleid" to config(call.store).int("salarycycleid"), "salarycyclesplitid" to split(month), "declaredvalue" to value.roundToLong(),
                "componentname" to component(call.store, fbp.int("salarycomponentid"))?.str("componentname"), "displayname" to month.format(monthName),
                "submissiondocs" to docs(item, id), "lowerlimit" to fbp.int("lowerlimit"), "upperlimit" to limit.roundToLong()))
        } }
    }

    // Documents

    private fun payslipLines(store: Store, employee: JsonObject, month: YearMonth, slip: Slip) = listOf(
        config(store).str("companyname") ?: store.company.str("subscriptionname") ?: "", "Payslip for ${month.format(monthName)}", "",
        "${name(employee)} (${employee.str("employeecode")}), ${employee.str("designation")}", "Days paid: ${slip.days} of ${month.lengthOfMonth()}", "", "Earnings") +
        slip.earnings.map { "  ${it.name}: ${money(it.amount)}" } + slip.extras.map { "  ${it.str("paymentname")}: ${it.get("paymentamount").asDouble}" } +
        listOf("Gross: ${slip.gross}", "", "Deductions") + slip.deductions.map { "  ${it.first}: ${it.second}" } +
        listOf("  Income Tax: ${slip.tax}", "", "Net pay: ${slip.net}")

    private fun payslipHtml(store: Store, employee: JsonObject, month: YearMonth, slip: Slip): String {
        fun rows(items: List<Pair<String?, Double>>) = items.joinToString("") { "<tr><td>${esc(it.first)}</td><td align=\"right\">${it.second}</td></tr>" }
        return "<html><body style=\"font-family:sans-serif\"><h3>${esc(config(store).str("companyname"))}</h3><p>Payslip for ${month.format(monthName)}</p>" +
            "<p>${esc(name(employee))} (${esc(employee.str("employeecode"))})<br>${esc(employee.str("designation"))}, ${esc(employee.str("department"))}<br>" +
            "Days paid: ${slip.days} of ${month.lengthOfMonth()}</p><table width=\"100%\"><tr><th align=\"left\">Earnings</th><th></th></tr>" +
            rows(slip.earnings.map { it.name to money(it.amount) } + slip.extras.map { it.str("paymentname") to it.get("paymentamount").asDouble }) +
            "<tr><td><b>Gross</b></td><td align=\"right\"><b>${slip.gross}</b></td></tr><tr><th align=\"left\">Deductions</th><th></th></tr>" +
            rows(slip.deductions + ("Income Tax" to slip.tax)) +
            "<tr><td><b>Net pay</b></td><td align=\"right\"><b>${slip.net}</b></td></tr></table></body></html>"
    }

    private fun form16(store: Store, employee: JsonObject, fy: Int): String {
        val tax = tax(store, employee, fy)
        val tds = tds(store, employee, fy)
        val c = config(store)
        return "<html><body style=\"font-family:sans-serif\"><h3>FORM No. 16</h3><p>Certificate under section 203 of the Income-tax Act, 1961</p>" +
            "<p>Employer: ${esc(c.str("companyname"))}, ${esc(c.str("companyaddress"))}, TAN ${esc(c.str("tan"))}</p>" +
            "<p>Employee: ${esc(name(employee))} (${esc(employee.str("employeecode"))}), ${esc(employee.str("designation"))}</p>" +
            "<p>Assessment period: ${months(store, fy).first().atDay(1)} to ${months(store, fy).last().atEndOfMonth()}</p><table>" +
            "<tr><td>Gross salary</td><td align=\"right\">${money(tax.gross + tax.extras)}</td></tr>" +
            (if (tax.previousGross > 0) "<tr><td>Salary from previous employer</td><td align=\"right\">${tax.previousGross}</td></tr>" else "") +
            tax.exemptions.joinToString("") { "<tr><td>Less: ${esc(it.second)}</td><td align=\"right\">${it.third}</td></tr>" } +
            "<tr><td>Less: Standard deduction</td><td align=\"right\">${slabs(store, tax.previousSlab).get("standarddeduction").asDouble}</td></tr>" +
            "<tr><td>Total taxable income</td><td align=\"right\">${tax.taxable}</td></tr><tr><td>Tax on total income</td><td align=\"right\">${tax.slabTax}</td></tr>" +
            "<tr><td>Rebate u/s 87A</td><td align=\"right\">${tax.rebate}</td></tr><tr><td>Health and education cess</td><td align=\"right\">${tax.cess}</td></tr>" +
            "<tr><td><b>Tax payable</b></td><td align=\"right\"><b>${tax.total}</b></td></tr></table><p>Tax deducted at source</p><table>" +
            tds.entries.joinToString("") { "<tr><td>${it.key.format(monthName)}</td><td align=\"right\">${it.value.first}</td></tr>" } +
            "</table></body></html>"
    }

    /** Keeps a one-page text PDF in "uploads" (served by UploadRoutes) and returns its path. */
    private fun pdf(store: Store, area: String, title: String, lines: List<String>): String {
        val text = lines.mapIndexed { i, line -> "BT /F1 ${if (i == 0) 14 else 10} Tf 50 ${800 - i * 16} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        val bytes = out.toString().toByteArray(Charsets.ISO_8859_1)
        val path = "uploads/$area/${UUID.randomUUID()}.pdf"
        store.insert("uploads", "uploadid", json("area" to area, "originalname" to "$title.pdf", "extension" to "pdf", "contenttype" to "application/pdf",
            "size" to bytes.size, "imagepath" to path, "content" to Base64.getEncoder().encodeToString(bytes)))
        return path
    }

    private fun esc(text: String?) = (text ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun money(value: Double) = Math.round(value * 100) / 100.0
    private fun number(value: Double): Number = if (value % 1.0 == 0.0) value.toLong() else value
    private fun name(employee: JsonObject) = listOfNotNull(employee.str("firstname"), employee.str("lastname")).joinToString(" ")

}
