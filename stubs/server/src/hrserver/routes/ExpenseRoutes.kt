/*
 * Stand-in HR server (see HrServer.kt): the expense manager. The dashboard (getExpenseDashboardCount,
 * getExpenseBook, getWalletAmount), the passbook (getExpensePassbook), the employee's expense policy
 * with its categories (initExpenseRequest), a subcategory's fields (getSubExpenseFields), the
 * currencies (getCurrencyConversionList), expense claims and advance requests
 * (createExpenseRequest, createExpenseAdvanceRequest) and the compensator's side (checkIsCompensator,
 * getCompensatorRequestCount, getCompensatorRequests, actionCompensatorRequest).
 * Tables: "expensepolicies" (limits; employeeids: who the policy applies to), "expensecategories",
 * "expensesubcategories", "expensefields" (subexpensesubcategoryids null: every subcategory;
 * defaultfieldtypeid 1 bill date, 2 amount, 3 remarks), "currencyconversions" (conversionrate: INR
 * per unit), "expensecompensators" and "expenserequests" (expenserequesttypeid 1 claim, 2 advance;
 * requeststatusid 1 pending, 2 approved, as the request center sets it; amounts in the request's
 * currency, actualcurrencycode, with its conversionrate; a claim's items in "detail", each with its
 * own requeststatusid and compensatamount; an approved request waits for a compensator, who records
 * the payment: iscompensated, expensecompensateid, transactionamount in INR...). Everything shown is
 * computed from these rows, so an approval or a payment counts at once. Transaction modes are the
 * master codes "ExpenseTransactionMode" (table "mastercodes").
 */
package hrserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import hrserver.Call
import hrserver.HrServer
import hrserver.HrServer.Companion.ok
import hrserver.HttpError
import hrserver.Routes
import hrserver.Store
import hrserver.int
import hrserver.routes.AttendanceRoutes.APPROVED
import hrserver.routes.AttendanceRoutes.PENDING
import hrserver.routes.AttendanceRoutes.day
import hrserver.routes.AttendanceRoutes.json
import hrserver.routes.AttendanceRoutes.moment
import hrserver.routes.AttendanceRoutes.now
import hrserver.str
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.roundToLong

object ExpenseRoutes : Routes {
    private const val CLAIM = 1
    private const val ADVANCE = 2
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override fun register(server: HrServer) = with(server) {
        // The month's spend against the policy limit and the claims pending.
        get("/api/expense/expensedashboard/count/{employeeid}") { call ->
            val employee = subject(call, call.param("employeeid"))
            val policy = policy(call.store, employee)
            val month = YearMonth.from(now(call.store))
            ok(listOf(json("spendlimit" to policy.get("policylimit").asDouble.roundToLong(),
                "compensatedamount" to items(call.store, employee, month).filter { approved(it.second) }.sumOf { inr(it.first, it.second) },
                "pendingclaimrequest" to requests(call.store, employee, CLAIM).count { it.int("requeststatusid") == PENDING }.toString())))
        }

        // A month's approved spend by subcategory.
        post("/api/expense/expensedashboard/expensebook") { call ->
            val employee = subject(call, call.field("employeeid"))
            ok(items(call.store, employee, month(call)).filter { approved(it.second) }.groupBy { it.second.int("subexpensesubcategoryid") }.map { (_, rows) ->
                val item = rows.first().second
                json("subexpensesubcategoryid" to item.int("subexpensesubcategoryid"), "subexpensecategoryid" to item.int("subexpensecategoryid"),
                    "compensatamount" to money(rows.sumOf { inr(it.first, it.second) }), "subcategoryname" to item.str("subcategoryname"),
                    "expensesubcategoryid" to item.int("expensesubcategoryid"))
            })
        }

        // A month's approved bills.
        post("/api/expense/expensedashboard/expensepassbook") { call ->
            val employee = subject(call, call.field("employeeid"))
            ok(items(call.store, employee, month(call)).filter { approved(it.second) }.sortedBy { it.second.str("billdate") }.map { (row, item) ->
                json("subcategoryname" to item.str("subcategoryname"), "billdate" to item.str("billdate"), "compensatamount" to inr(row, item),
                    "attachment" to (item.getAsJsonArray("attachment") ?: JsonArray()), "expensesubcategoryid" to item.int("expensesubcategoryid"))
            })
        }

        // The advance wallet: advances paid out less the claims paid, in INR.
        get("/api/expense/walletamount/{employeeid}") { call ->
            val employee = subject(call, call.param("employeeid"))
            fun paid(type: Int) = requests(call.store, employee, type).filter { it.get("iscompensated")?.asBoolean == true }.sumOf { it.get("transactionamount").asDouble }
            ok(listOf(json("balance" to money(max(0.0, paid(ADVANCE) - paid(CLAIM))).toString())))
        }

        // The employee's policy with its categories, limits in the currency chosen.
        post("/api/requestcenter/initexpenserequest") { call ->
            val employee = call.employee
            val policy = policy(call.store, employee)
            val rate = currency(call.store, call.field("currencyconversionlogid")).get("conversionrate").asDouble
            fun amount(value: Double?) = value?.let { (it / rate).roundToLong().toString() }
            val month = YearMonth.from(now(call.store))
            val used = items(call.store, employee, month).filter { it.second.int("requeststatusid") in listOf(PENDING, APPROVED) }.sumOf { inr(it.first, it.second) }
            ok(listOf(json("expensepolicyid" to policy.int("expensepolicyid"), "policyname" to policy.str("policyname"),
                "policylimittypeid" to policy.int("policylimittypeid"), "policylimit" to amount(policy.get("policylimit").asDouble),
                "isreceiptnotrequire" to policy.get("isreceiptnotrequire").asBoolean,
                "receiptmaxamount" to amount(policy.get("receiptmaxamount")?.takeUnless { it.isJsonNull }?.asDouble),
                "isallowedadvance" to policy.get("isallowedadvance").asBoolean, "advanceamount" to amount(policy.get("advanceamount").asDouble),
                "maxleftamount" to amount(max(0.0, policy.get("policylimit").asDouble - used)), "isexceptionallowed" to policy.get("isexceptionallowed").asBoolean,
                "category" to categories(call.store, policy).map { c ->
                    json("subexpensecategoryid" to c.int("subexpensecategoryid"), "categoryname" to c.str("categoryname"),
                        "categorylimittypeid" to c.int("categorylimittypeid"), "categorylimit" to amount(c.get("categorylimit").asDouble),
                        "isexceptionallowed" to c.get("isexceptionallowed").asBoolean,
                        "subcategory" to subcategories(call.store, c).map { s ->
                            json("subexpensesubcategoryid" to s.int("subexpensesubcategoryid"), "subcategoryname" to s.str("subcategoryname"),
                                "expensepolicysubcategoryid" to s.int("expensepolicysubcategoryid"), "isfuelconfig" to s.get("isfuelconfig").asBoolean,
                                "expensesubcategoryid" to s.int("expensesubcategoryid"))
                        })
                })))
        }

        // The fields to fill for a subcategory of the policy.
        get("/api/requestcenter/subexpensefield/{expensepolicyid}/{subexpensecategoryid}/{subexpensesubcategoryid}") { call ->
            call.employee
            val sub = subcategory(call.store, call.intParam("expensepolicyid"), call.intParam("subexpensecategoryid"), call.intParam("subexpensesubcategoryid"))
            ok(fields(call.store, sub).map { f -> f.deepCopy().apply { remove("subexpensesubcategoryids") } })
        }

        // The currencies an expense can be in, with their rates.
        get("/api/subscription/getcurrencyconversionlist") { call ->
            call.employee
            ok(call.store.table("currencyconversions"))
        }

        // An expense claim of one or more bills, pending until approved.
        post("/api/requestcenter/createexpenserequest") { call ->
            val employee = call.employee
            val policy = policy(call.store, employee)
            if (call.field("expensepolicyid")?.toIntOrNull() != policy.int("expensepolicyid")) throw HttpError(400, "E400", "This expense policy is not assigned to you")
            val currency = currency(call.store, call.field("currencyconversionlogid"))
            val rate = currency.get("conversionrate").asDouble
            val id = nextId(call.store)
            val bills = call.body.get("expenserequestdetail")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            if (bills.isEmpty()) throw HttpError(400, "E400", "Please add an expense")
            val details = bills.mapIndexed { i, bill -> detail(call.store, policy, bill, currency).apply { addProperty("expenserequestdetailid", id * 100 + i + 1) } }
            for ((month, inMonth) in details.groupBy { YearMonth.from(day(it.str("billdate"))!!) }) {
                val used = items(call.store, employee, month).filter { it.second.int("requeststatusid") in listOf(PENDING, APPROVED) }.sumOf { inr(it.first, it.second) }
                if (!policy.get("isexceptionallowed").asBoolean && used + inMonth.sumOf { it.get("amount").asDouble * rate } > policy.get("policylimit").asDouble)
                    throw HttpError(400, "E400", "Claims of ${month.month.name.lowercase().replaceFirstChar { it.uppercase() }} exceed the policy limit of ${policy.get("policylimit").asDouble.roundToLong()}")
            }
            call.store.insert("expenserequests", "expenserequestid", request(call, employee, CLAIM, currency).apply {
                addProperty("expensepolicyid", policy.int("expensepolicyid"))
                addProperty("totalamount", money(details.sumOf { it.get("amount").asDouble }))
                add("detail", JsonArray().apply { details.forEach(::add) })
            })
            ok(listOf(json("isexecuted" to true, "expenserequestid" to id)))
        }

        // An advance request, pending until approved; one at a time, within the policy's advance limit.
        post("/api/requestcenter/createexpenseadvancerequest") { call ->
            val employee = subject(call, call.field("employeeid"))
            val policy = policy(call.store, employee)
            if (!policy.get("isallowedadvance").asBoolean) throw HttpError(400, "E400", "Advances are not allowed by your expense policy")
            val currency = currency(call.store, call.field("currencyconversionlogid"))
            val amount = call.field("totalamount")?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "E400", "Please enter the amount")
            if (amount * currency.get("conversionrate").asDouble > policy.get("advanceamount").asDouble)
                throw HttpError(400, "E400", "An advance can be at most ${policy.get("advanceamount").asDouble.roundToLong()} INR")
            if (requests(call.store, employee, ADVANCE).any { it.int("requeststatusid") == PENDING }) throw HttpError(400, "E400", "You already have an advance request pending")
            val row = call.store.insert("expenserequests", "expenserequestid", request(call, employee, ADVANCE, currency).apply {
                addProperty("expensepolicyid", policy.int("expensepolicyid"))
                addProperty("totalamount", amount)
                add("detail", JsonArray())
            })
            ok(listOf(json("isexecuted" to true, "expenserequestid" to row.int("expenserequestid"))))
        }

        // Whether the caller pays out approved expenses.
        get("/api/expense/checkiscompensator") { call -> ok(listOf(json("iscompensator" to isCompensator(call)))) }

        // The approved requests waiting for payment (1) or paid (2), and how many there are.
        get("/api/expense/compensatordashboard/requestcount/{requeststatusid}") { call ->
            ok(listOf(json("requestcount" to toCompensate(call, call.intParam("requeststatusid")).size)))
        }
        get("/api/expense/compensatordashboard/request/{requeststatusid}") { call ->
            val paid = call.intParam("requeststatusid") == 2
            ok(toCompensate(call, call.intParam("requeststatusid")).map { row ->
                val employee = call.store.employee(row.int("employeeid")) ?: JsonObject()
                json("expenserequestid" to row.int("expenserequestid"), "fullname" to name(employee), "imagepath" to employee.str("imagepath"),
                    "employeeid" to row.int("employeeid"), "updateddate" to updated(row), "transactionamount" to if (paid) row.get("transactionamount").asDouble else due(row),
                    "expenserequesttypeid" to row.int("expenserequesttypeid"), "expensecompensateid" to row.int("expensecompensateid"),
                    "iscompensated" to paid, "compensatorname" to call.store.employee(row.int("compensatorid"))?.let { name(it) }, "showbutton" to !paid)
            })
        }

        // Records the payment of an approved request.
        post("/api/expense/compensatordashboard/actionrequest") { call ->
            if (!isCompensator(call)) throw HttpError(400, "E400", "You are not a compensator")
            val row = call.store.table("expenserequests").firstOrNull { it.int("expenserequestid") == call.field("expenserequestid")?.toIntOrNull() }
                ?: throw HttpError(400, "E400", "The request was not found")
            if (row.int("requeststatusid") != APPROVED) throw HttpError(400, "E400", "Only approved requests can be compensated")
            if (row.get("iscompensated")?.asBoolean == true) throw HttpError(400, "E400", "This request is already compensated")
            val mode = call.field("transactionmodeid")?.toIntOrNull()
            if (call.store.table("mastercodes").none { it.str("codetype") == "ExpenseTransactionMode" && it.int("displayvalue") == mode })
                throw HttpError(400, "E400", "Please select payment mode")
            val date = day(call.field("transactiondate")) ?: throw HttpError(400, "E400", "Please select date")
            val amount = call.field("transactionamount")?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "E400", "Please enter the amount")
            val at = now(call.store).format(stamp)
            val me = call.employee.int("employeeid")
            row.addProperty("iscompensated", true)
            row.addProperty("expensecompensateid", (call.store.table("expenserequests").maxOfOrNull { it.int("expensecompensateid") ?: 0 } ?: 0) + 1)
            row.addProperty("compensatorid", me)
            row.addProperty("transactionamount", amount)
            row.addProperty("transactionmodeid", mode)
            row.addProperty("transactionreference", call.field("transactionreference"))
            row.addProperty("transactiondate", date.toString())
            row.addProperty("compensatorcomment", call.field("comment"))
            row.addProperty("compensatedon", at)
            val type = row.int("expenserequesttypeid")!!
            call.store.insert("notifications", "notificationid", json("employeeid" to row.int("employeeid"), "entityid" to 1, "subentityid" to 7,
                "message" to json("body" to "Your expense ${if (type == CLAIM) "claim" else "advance"} of INR ${money(amount)} has been paid by ${name(call.employee)}"),
                "requestcode" to "RC5-$type-${row.int("expenserequestid")}", "notifiedon" to at))
            ok(listOf(json("isexecuted" to true)))
        }
    }

    /** The employee the request names, when the caller may see their expenses (themselves, an admin or a compensator). */
    private fun subject(call: Call, id: String?): JsonObject {
        val caller = call.employee
        val employee = id?.toIntOrNull()?.let { call.store.employee(it) ?: throw HttpError(404, "E404", "Employee not found") } ?: caller
        if (employee != caller && caller.int("roleid") != 1 && !isCompensator(call)) throw HttpError(400, "E400", "You are not allowed to see this employee's expenses")
        return employee
    }

    private fun isCompensator(call: Call) = call.store.table("expensecompensators").any { it.int("employeeid") == call.employee.int("employeeid") }

    private fun policy(store: Store, employee: JsonObject) = store.table("expensepolicies").firstOrNull { p ->
        p.getAsJsonArray("employeeids")?.any { it.asInt == employee.int("employeeid") } == true
    } ?: throw HttpError(400, "E400", "Expense policy is not assigned to you")

    private fun categories(store: Store, policy: JsonObject) = store.table("expensecategories").filter { it.int("expensepolicyid") == policy.int("expensepolicyid") }
    private fun subcategories(store: Store, category: JsonObject) =
        store.table("expensesubcategories").filter { it.int("subexpensecategoryid") == category.int("subexpensecategoryid") }

    private fun subcategory(store: Store, policyId: Int?, categoryId: Int?, subcategoryId: Int?): JsonObject {
        val category = store.table("expensecategories").firstOrNull { it.int("expensepolicyid") == policyId && it.int("subexpensecategoryid") == categoryId }
            ?: throw HttpError(400, "E400", "Please select a category")
        return subcategories(store, category).firstOrNull { it.int("subexpensesubcategoryid") == subcategoryId } ?: throw HttpError(400, "E400", "Please select a subcategory")
    }

    private fun fields(store: Store, subcategory: JsonObject) = store.table("expensefields").filter { f ->
        f.get("subexpensesubcategoryids")?.takeIf { it.isJsonArray }?.asJsonArray?.any { it.asInt == subcategory.int("subexpensesubcategoryid") } ?: true
    }

    private fun currency(store: Store, id: String?) = store.table("currencyconversions").firstOrNull { it.int("currencyconversionlogid") == id?.toIntOrNull() }
        ?: store.table("currencyconversions").first { it.get("conversionrate").asDouble == 1.0 }

    private fun nextId(store: Store) = (store.table("expenserequests").maxOfOrNull { it.int("expenserequestid") ?: 0 } ?: 0) + 1

    /** The fields every request carries. */
    private fun request(call: Call, employee: JsonObject, type: Int, currency: JsonObject) = json("expenserequesttypeid" to type,
        "employeeid" to employee.int("employeeid"), "senderid" to call.employee.int("employeeid"), "sendersourceid" to call.field("sendersourceid"),
        "currencyconversionlogid" to currency.int("currencyconversionlogid"), "actualcurrencycode" to currency.str("currencyacronym"),
        "conversionrate" to currency.get("conversionrate").asDouble, "comment" to call.field("comment"), "recipient" to call.body.get("recipient"),
        "requeststatusid" to PENDING, "reqaddeddate" to now(call.store).format(stamp))

    /** One bill of a claim, checked against its subcategory's fields and the limits: amount, bill date and remarks taken from the default fields. */
    private fun detail(store: Store, policy: JsonObject, bill: JsonObject, currency: JsonObject): JsonObject {
        val sub = subcategory(store, policy.int("expensepolicyid"), bill.int("subexpensecategoryid"), bill.int("subexpensesubcategoryid"))
        val category = store.table("expensecategories").first { it.int("subexpensecategoryid") == sub.int("subexpensecategoryid") }
        val sent = bill.getAsJsonArray("expenserequestfield")?.map { it.asJsonObject }.orEmpty()
        val master = fields(store, sub)
        val fields = master.mapNotNull { f ->
            val given = sent.firstOrNull { it.int("subexpensefieldid") == f.int("subexpensefieldid") }
            val value = given?.str("fieldvalue")?.trim().orEmpty()
            if (value.isEmpty() && f.get("isrequired").asBoolean) throw HttpError(400, "E400", "${f.str("fieldname")} is Required")
            if (given == null) null else json("subexpensefieldid" to f.int("subexpensefieldid"), "fieldname" to f.str("fieldname"), "fieldvalue" to value,
                "fielddatatypid" to f.int("fielddatatypid"), "defaultfieldtypeid" to f.int("defaultfieldtypeid"), "fieldvalueid" to given.int("fieldvalueid"),
                "fuelfieldtypeid" to given.int("fuelfieldtypeid"), "fueltypeid" to given.int("fueltypeid"))
        }
        fun default(type: Int) = fields.firstOrNull { it.int("defaultfieldtypeid") == type }?.str("fieldvalue")
        val amount = default(2)?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "E400", "Please enter valid amount")
        val billDate = day(default(1)) ?: throw HttpError(400, "E400", "Please select the expense date")
        if (billDate.isAfter(now(store).toLocalDate())) throw HttpError(400, "E400", "Expense date cannot be in the future")
        val inr = amount * currency.get("conversionrate").asDouble
        if (!category.get("isexceptionallowed").asBoolean && inr > category.get("categorylimit").asDouble)
            throw HttpError(400, "E400", "Max Limit ${category.get("categorylimit").asDouble.roundToLong()} as per category")
        val attachments = bill.getAsJsonArray("attachmenturl")?.mapNotNull { it.takeUnless { a -> a.isJsonNull }?.asString } ?: emptyList()
        val receiptFree = policy.get("isreceiptnotrequire").asBoolean && inr <= (policy.get("receiptmaxamount")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0)
        if (attachments.isEmpty() && !receiptFree) throw HttpError(400, "E400", "Attachment is Required")
        return json("subexpensecategoryid" to category.int("subexpensecategoryid"), "categoryname" to category.str("categoryname"),
            "subexpensesubcategoryid" to sub.int("subexpensesubcategoryid"), "subcategoryname" to sub.str("subcategoryname"),
            "expensesubcategoryid" to sub.int("expensesubcategoryid"), "isfuelconfig" to sub.get("isfuelconfig").asBoolean, "amount" to money(amount),
            "compensatamount" to money(amount), "billdate" to billDate.toString(), "remarks" to default(3), "requeststatusid" to PENDING,
            "actualcurrencycode" to currency.str("currencyacronym"), "attachment" to attachments, "field" to fields)
    }

    private fun requests(store: Store, employee: JsonObject, type: Int) =
        store.table("expenserequests").filter { it.int("employeeid") == employee.int("employeeid") && it.int("expenserequesttypeid") == type }

    /** The employee's claim bills of a month (by bill date), with their request. */
    private fun items(store: Store, employee: JsonObject, month: YearMonth) = requests(store, employee, CLAIM).flatMap { row ->
        row.getAsJsonArray("detail")?.map { row to it.asJsonObject }.orEmpty()
    }.filter { day(it.second.str("billdate"))?.let { d -> YearMonth.from(d) } == month }

    /** A bill counts once its request (and the bill itself) is approved. */
    private fun approved(item: JsonObject) = (item.int("requeststatusid") ?: APPROVED) == APPROVED

    /** A bill's amount in INR: the amount approved, at its request's rate. */
    private fun inr(row: JsonObject, item: JsonObject) = money((item.get("compensatamount") ?: item.get("amount")).asDouble * row.get("conversionrate").asDouble)

    /** What an approved request comes to in INR: the approved bills of a claim, the amount granted for an advance. */
    private fun due(row: JsonObject) = money(if (row.int("expenserequesttypeid") == CLAIM)
        row.getAsJsonArray("detail").map { it.asJsonObject }.filter(::approved).sumOf { inr(row, it) }
        else (row.get("compensateamount")?.takeUnless { it.isJsonNull } ?: row.get("totalamount")).asDouble * row.get("conversionrate").asDouble)

    private fun toCompensate(call: Call, status: Int): List<JsonObject> {
        if (!isCompensator(call)) throw HttpError(400, "E400", "You are not a compensator")
        return call.store.table("expenserequests").filter {
            it.int("requeststatusid") == APPROVED && (it.get("iscompensated")?.asBoolean == true) == (status == 2)
        }.sortedByDescending { updated(it) }
    }

    private fun updated(row: JsonObject) = (moment(row.str("compensatedon") ?: row.str("requpdateddate") ?: row.str("reqaddeddate")))?.format(stamp) ?: ""

    private fun month(call: Call): YearMonth = runCatching { YearMonth.of(call.field("year")!!.toInt(), call.field("month")!!.toInt()) }
        .getOrElse { throw HttpError(400, "E400", "Please select valid month") }

    private fun money(value: Double) = Math.round(value * 100) / 100.0
    private fun name(employee: JsonObject) = listOfNotNull(employee.str("firstname"), employee.str("lastname")).joinToString(" ")
}
