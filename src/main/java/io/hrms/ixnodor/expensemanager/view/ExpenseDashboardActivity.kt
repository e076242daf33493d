/*
 * Runs an expense dashboard screen. It reads a joining date from FlagState to bound a month
 * picker, shows the current month, and asks ExpensePresenter for dashboard data. The presenter
 * answers through the BankDetailsView callbacks. showDetails then calls checkCompensator and
 * requests the month's expense book and wallet balance. setMandate and showAccountTypeError decide
 * whether the compensator card or an error layout appears. A picked month is checked against today
 * and the joining month, kept as "year-month-01" in the text view's tag, and used to refetch the
 * expense book.
 */
package io.hrms.ixnodor.expensemanager.view

import app.ui.adapters2.ProgressListAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval2.SessionManager
import app.beacon2.BeaconViewModel
import com.whiteelephant.monthpicker.MonthPickerDialog
import bank.view.BankDetailsView
import app.binding.DetailFormBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.expensemanager.compensator.view.ExpenseCompensatorActivity
import java.util.Calendar
import com.google.gson.JsonObject
import ixnodor.expense.ExpenseBookModel
import ixnodor.expense.ExpenseDashboardModel
import ixnodor.expense.PercentageModel
import app.currency.ExpensePresenter
import session.FlagState
import session.FormState
import app.text.AppUtils

class ExpenseDashboardActivity : AppCompatActivity(), BankDetailsView {
  private lateinit var binding: DetailFormBinding

  /**
   * Created on first access, which is the beacon call at the end of onCreate, and scoped to this
   * activity.
   */
  private val viewModel: BeaconViewModel by lazy {
    ViewModelProvider(this).get(BeaconViewModel::class.java)
  }

  private lateinit var presenter: ExpensePresenter
  private lateinit var adapter: ProgressListAdapter
  /**
   * This list and perList are handed to the adapter by reference, so showBankAndBranchLists
   * refills them in place rather than replacing them.
   */
  private lateinit var expenseBookList: ArrayList<ExpenseBookModel>
  private lateinit var perList: ArrayList<PercentageModel>
  /**
   * Replaced on every buildRequestParams call, so it holds only the latest request.
   */
  private lateinit var requestParams: JsonObject
  /**
   * These come from Calendar, where the month is zero-based, so request and display strings add 1
   * to it.
   */
  private var currentYear: Int = -1
  private var currentMonth: Int = -1
  private var currentDay : Int = -1
  /**
   * Lowest year the month picker offers. It is the joining year, or five years back when no
   * joining date is known.
   */
  private var minYear: Int = 0
  private var dateOfJoining = ""
  /**
   * One-based joining month, or 0 when unknown. With 0 the check in onMonthPicked becomes
   * selectedMonth + 1 <= -1, which never rejects.
   */
  private var joiningMonth: Int = -1
  private var advanceBalance = -1.0
  private lateinit var logoutHandler: SessionManager
  /**
   * Set by setMandate. Together with category "9", it decides whether onDeleteSuccess shows the
   * compensator card.
   */
  private var managerFlag = false
  private lateinit var calendar: Calendar
  /**
   * Set once showDetails runs. Until then, setMandate and showAccountTypeError may swap in error
   * layouts.
   */
  private var dataLoaded = false
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DetailFormBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val ab = supportActionBar!!
    ab.setDisplayHomeAsUpEnabled(true)
    presenter = ExpensePresenter(this)

    expenseBookList = ArrayList()
    perList = ArrayList()
    logoutHandler = SessionManager(this)
    adapter = ProgressListAdapter(this, expenseBookList, perList)
    val manager = LinearLayoutManager(this)
    binding.recyclerView.layoutManager = manager
    binding.recyclerView.adapter = adapter
    //get joining date
    val f_state = FlagState
    // The label is split on "-". The first part becomes minYear and the second the one-based
    // joiningMonth, and a non-numeric part throws NumberFormatException.
    if (f_state.label.isNotEmpty() && f_state.label != "null") {
      dateOfJoining = f_state.label
      Log.d("dateofjoining", dateOfJoining)
      minYear = dateOfJoining.split("-")[0].toInt()
      joiningMonth = dateOfJoining.split("-")[1].toInt()
    } else {
      joiningMonth = 0
      // allow the last five years when no joining date is known
      minYear = Calendar.getInstance().get(Calendar.YEAR) - 5
    }
    // Kept as a field, so the picker's max year and the future-month check use the time when the
    // activity was created.
    calendar = Calendar.getInstance()
    currentYear = calendar.get(Calendar.YEAR)
    currentMonth = calendar.get(Calendar.MONTH)
    currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    // The day is fixed to 01 and the month is not zero-padded. For example, Calendar month 2 gives
    // "year-3-01".
    val initialDate = "$currentYear-${currentMonth+1}-01"
    binding.noteText.text = AppUtils.formatDateForDisplay(initialDate)
    val s = FormState
    // Starts the callback chain. On success the presenter is expected to call showDetails, which
    // issues the follow-up requests.
    presenter.fetchExpenseDashboard(s.employeeName)
    setupClickListeners()
    viewModel.beacon("pay","expense-main")
  }

  override fun setMandate(flag: Boolean) {
    managerFlag = flag
    // Category "9" is treated the same as a manager flag, so the request count is fetched either
    // way.
    if (flag || FormState.category == "9") {
      presenter.fetchRequestCount("1")
    }else{
      if (!dataLoaded) {
        // Without loaded details, onDeleteSuccess runs first and then showError hides both scroll
        // views and leaves only row3 visible.
        onDeleteSuccess()
        showError()
      }
    }
  }

  override fun showAmount(amount: Double) {
    advanceBalance = amount
    if (amount.toInt() == 0) {
      binding.nameText.visibility = View.GONE
    } else {
      binding.nameText.visibility = View.VISIBLE
    }
    binding.nameText.text = "Available advance ${FormState.remarks} ${amount}"
  }

  override fun showDetails(model: ExpenseDashboardModel) {
    dataLoaded = true
    val s = FormState
    binding.footerText.text = "${s.remarks} ${model.spendlimit}"
    binding.valueLabel.text = "${model.pendingclaimrequest} Expenses"
    binding.progressBar.progress = model.per
    // A zero compensated amount hides the title row instead of showing "remarks 0".
    if (model.compensatedamount == 0) {
      binding.titleText.visibility = View.GONE
    } else {
      binding.titleText.visibility = View.VISIBLE
      binding.titleText.text = "${s.remarks} ${model.compensatedamount}"
    }
    presenter.checkCompensator()
    // currentMonth + 1 turns the zero-based Calendar month into the one-based month the request
    // carries, as onMonthPicked also does.
    presenter.fetchExpenseBook(buildRequestParams(currentMonth + 1, currentYear))
    presenter.fetchWalletBalance(s.employeeName)
  }

  override fun showBankAndBranchLists(expenseBookList: ArrayList<ExpenseBookModel>, perlist: ArrayList<PercentageModel>) {
    // Clearing and refilling keeps the same list instances the adapter holds, so
    // notifyDataSetChanged is enough to redraw.
    this.expenseBookList.clear()
    this.expenseBookList.addAll(expenseBookList)
    this.perList.clear()
    this.perList.addAll(perlist)
    adapter.notifyDataSetChanged()
  }

  /**
   * errorMessage carries a count of pending requests. For 0, the card is set to colour -1, the
   * ARGB int for opaque white, and its arrow is hidden.
   */
  override fun showAccountTypeError(errorMessage: Int) {
    // Before details have loaded, switch to the layout that shows only the first card.
    if (!dataLoaded) {
      showErrorState()
    }
    if (errorMessage == 0) {
      binding.detailText.text = "no pending request"
      binding.rightIcon.visibility = View.GONE
      binding.firstCard.setBackgroundColor(-1)
      binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.textblack))
    } else {
      binding.detailText.text = "Please review these $errorMessage expenses."
    }
  }

  override fun showMessage(message: String, errorNumber: String) {
    AppUtils.showToast(this, message, Toast.LENGTH_LONG)
    // Both codes are checked after the toast. Code "15" logs out and redirects, and "E2240" writes
    // the policy message.
    val noSession = errorNumber.equals("15")
    if (noSession) {
      logoutHandler.logoutAndRedirect()
    }
    if (errorNumber.equals("E2240")) {
      binding.subtitleText.text = "Expense policy has not been assigned"
    }
  }

  /**
   * showEmpty and showProgress toggle between the empty row5 and the list.
   */
  override fun showEmpty() {
    binding.row5.visibility = View.VISIBLE
    binding.recyclerView.visibility = View.GONE
  }

  override fun showProgress() {
    binding.recyclerView.visibility = View.VISIBLE
    binding.row5.visibility = View.GONE
  }

  override fun onDeleteSuccess() {
    binding.secondScrollView.visibility = View.GONE
    binding.scrollView.visibility = View.VISIBLE
    if (managerFlag || FormState.category == "9") {
      binding.firstCard.visibility = View.VISIBLE
    }
  }

  override fun onSaveSuccess() {
    binding.secondScrollView.visibility = View.VISIBLE
    binding.scrollView.visibility = View.GONE
  }

  /**
   * Reveals the main rows and hides row3, the row that showError turns on.
   */
  override fun hideProgress() {
    binding.row4.visibility = View.VISIBLE
    binding.toolbarLayout.visibility = View.VISIBLE
    binding.dividerView.visibility = View.VISIBLE
    binding.row3.visibility = View.GONE
    binding.row7.visibility = View.VISIBLE
  }

  override fun showError() {
    binding.scrollView.visibility = View.GONE
    binding.secondScrollView.visibility = View.GONE
    binding.row3.visibility = View.VISIBLE
  }

  /**
   * Used while dataLoaded is false. It leaves the scroll view with only the first card visible.
   */
  fun showErrorState() {
    binding.scrollView.visibility = View.VISIBLE
    binding.row4.visibility = View.GONE
    binding.toolbarLayout.visibility = View.GONE
    binding.dividerView.visibility = View.GONE
    binding.recyclerView.visibility = View.GONE
    binding.secondScrollView.visibility = View.GONE
    binding.row3.visibility = View.GONE
    binding.row5.visibility = View.GONE
    binding.row7.visibility = View.GONE
    binding.firstCard.visibility = View.VISIBLE
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  fun onDateFieldClick(textView: TextView) {
    // The tag holds the last accepted "year-month-01". When it is empty, the picker opens at the
    // current month. Otherwise the stored one-based month is turned back to zero-based.
    val sav = textView.tag.toString().trim()
    if (sav.isEmpty()) {
      showMonthPicker(textView, currentYear, currentMonth)
    } else {
      val parsedDate = sav.split("-")
      showMonthPicker(textView, parsedDate[0].toInt(), parsedDate[1].toInt() - 1)
    }
  }

  /**
   * month must be one-based. employeeName must be numeric text, because toInt throws otherwise.
   */
  fun buildRequestParams(month: Int, year: Int): JsonObject {
    requestParams = JsonObject()
    requestParams.addProperty("employeeid", FormState.employeeName.toInt())
    requestParams.addProperty("month", month)
    requestParams.addProperty("year", year)
    Log.d("Req-Book", requestParams.toString())
    return requestParams
  }

  fun setupClickListeners() {
    // Function references fit View.OnClickListener because each target takes a single View.
    binding.codeText.setOnClickListener(::openNewRequest)
    binding.valueText.setOnClickListener(::openWallet)
    binding.row6.setOnClickListener(::onSelectDateClicked)
    binding.firstCard.setOnClickListener(::openCompensator)
  }

  fun showMonthPicker(textView: TextView, sYear: Int, sMon: Int) {
    // Opens at sYear/sMon with sMon zero-based. Only the years are bounded, so onMonthPicked must
    // reject future months and months before joining.
    MonthPickerDialog
      .Builder(this, { selectedMonth, selectedYear ->
        onMonthPicked(textView, selectedMonth, selectedYear)
      }, sYear, sMon)
      .setMinYear(minYear)
      .setMaxYear(calendar.get(Calendar.YEAR))
      .build()
      .show()
  }

  private fun openNewRequest(v: View) {
    startActivity(Intent(this, ExpenseNewRequestDashboardActivity::class.java))
  }

  private fun openWallet(v: View) {
    val i = Intent(this, ExpenseWalletActivity::class.java)
    i.putExtra("walletId", 2)
    startActivity(i)
    overridePendingTransition(R.anim.activity_animation_in, R.anim.activity_animation_out)
  }

  private fun onSelectDateClicked(v: View) {
    onDateFieldClick(binding.noteText)
  }

  private fun openCompensator(v: View) {
    val i = Intent(this, ExpenseCompensatorActivity::class.java)
    startActivity(i)
    overridePendingTransition(R.anim.activity_animation_in, R.anim.activity_animation_out)
  }
  private fun onMonthPicked(editText: TextView, selectedMonth: Int, selectedYear: Int){
    // A month later than the current one in the current year is rejected without touching the
    // text, the tag or the data.
    if (selectedYear == calendar.get(Calendar.YEAR)) {
      if (selectedMonth > calendar.get(Calendar.MONTH)) {
        AppUtils.showToast(this, "Please select valid month", Toast.LENGTH_SHORT)
        return
      }
    }
    if (selectedYear == minYear) {
      // Rejects months before joining. For example, with joiningMonth 7, picking June gives 6 <= 6
      // and is rejected, while July gives 7 <= 6 and is accepted. Clearing the tag makes the next
      // picker open at the current month.
      if (selectedMonth + 1 <= joiningMonth - 1) {
        AppUtils.showToast(this, "select valid date", Toast.LENGTH_SHORT)
        editText.tag = ""
        editText.text = ""
        return
      } else {
        val d = "$selectedYear-${selectedMonth+1}-01"
        editText.text = AppUtils.formatDateForDisplay(d)
        editText.setTag(d)
      }
    } else {
      val d = "$selectedYear-${selectedMonth+1}-01"
      editText.text = AppUtils.formatDateForDisplay(d)
      editText.setTag(d)
    }

    // Reached only for an accepted month. It refetches the expense book with the one-based month.
    presenter.fetchExpenseBook(buildRequestParams(selectedMonth + 1, selectedYear))
  }
}
