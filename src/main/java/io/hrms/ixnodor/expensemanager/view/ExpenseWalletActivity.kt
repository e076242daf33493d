/*
 * Lists an employee's expense passbook entries for one month, in either advance wallet mode or
 * expense log mode, chosen by the walletId extra. onCreate fixes the earliest selectable year and
 * month, sets up the list and fetches the current month. Later, pull-to-refresh and the month
 * picker fetch again through buildPassBookRequest. ExpenseBookPresenter answers through the
 * BankSelectView callbacks, which switch between the list, empty, error and saved panels and
 * refill the list the adapter shows. selectedMonth and selectedYear stay at -1 until a month pick
 * is accepted, and until then each fetch and label uses the current month.
 */
package io.hrms.ixnodor.expensemanager.view

import app.ui.adapters2.ItemListAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.whiteelephant.monthpicker.MonthPickerDialog
import bank.view.BankSelectView
import app.binding.LayoutRefreshBinding
import io.hrms.ixnodor.R
import ixnodor.expense.ExpensePassBookModel
import app.currency.ExpenseBookPresenter
import com.google.gson.JsonObject
import session.FlagState
import session.FormState
import app.text.AppUtils
import java.util.Calendar

class ExpenseWalletActivity : AppCompatActivity(), BankSelectView {

    /**
     * Created once in onCreate and handed to the adapter; showBranchList refills this same
     * instance so notifyDataSetChanged picks up the new rows.
     */
    private lateinit var arrayListExpensePassBook: ArrayList<ExpensePassBookModel>
    private lateinit var adapter: ItemListAdapter
    private lateinit var binding: LayoutRefreshBinding
    private lateinit var calendar:Calendar
    private lateinit var presenter: ExpenseBookPresenter
    private var currentYear: Int = -1
    private var currentMonth: Int = -1
    private var currentDay: Int = -1
    /**
     * minYear and minMonth bound the picker; minMonth is compared as a 1-based month in
     * onMonthPicked, while currentMonth and selectedMonth hold 0-based Calendar months.
     */
    private var minYear: Int = 0
    private var minMonth: Int = -1
    private var selectedYear: Int = -1
    private var selectedMonth: Int = -1
    private lateinit var requestParam: JsonObject
    private var expenseCount:Int = 0
    private var walletId:Int = -1
    private var availableBalance:Double = -1.0
    private var savedDateRange:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = LayoutRefreshBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val actionBar:ActionBar? = supportActionBar

        actionBar!!.apply {  setDisplayHomeAsUpEnabled(true) }

        arrayListExpensePassBook = ArrayList()

        presenter = ExpenseBookPresenter(this)

        // Any walletId other than 1 selects expense log mode, including the -1 default when the
        // extra is missing.
        walletId = intent.getIntExtra("walletId", -1)

        // The earliest month the picker accepts comes from the stored "year-month-..." date
        if(FlagState.label!!.isNotEmpty() && FlagState.label != "null") {

            // Only the first two dash-separated parts are read, and a non-numeric part makes toInt
            // throw.
            savedDateRange = FlagState.label!!

            minYear = savedDateRange.split("-")[0].toInt()
            minMonth = savedDateRange.split("-")[1].toInt()

        } else {

            // With minMonth 0 the check in onMonthPicked becomes (month + 1) <= -1, which never
            // holds, so every month of the earliest year, five years back, can be picked.
            minMonth = 0
            minYear = Calendar.getInstance().get(Calendar.YEAR) - 5
        }

        calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH)
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Calendar months are 0-based, so March gives 2 and the string becomes year-3-01; the day
        // is fixed at 01 because only month and year are shown.
        val dateInString: String = "$currentYear-${currentMonth + 1}-01"

        binding.fourthTitle.text = AppUtils.formatMonthYear(dateInString)

        if (walletId == 1) {

            // The balance falls back to the field's -1.0 when the extra is absent.
            availableBalance = intent.getDoubleExtra("availablebal", availableBalance)

            showAdvanceWallet()

        } else {

            showExpenseLogs()
        }

        // The adapter is attached before the first fetch is started, because showBranchList calls
        // notifyDataSetChanged on this lateinit field.
        adapter = ItemListAdapter(this, arrayListExpensePassBook)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        setListeners()

        presenter.fetchExpenseBookWithAttachments(buildPassBookRequest(currentMonth + 1, currentYear))
    }

    fun showAdvanceWallet()
    {
        var actionBar: ActionBar? = supportActionBar

        actionBar!!.setTitle("Advance Wallet")

        binding.cardView.visibility = View.VISIBLE
        binding.divider.visibility = View.GONE
        binding.firstLayout.visibility = View.GONE

        // The Double is appended with its own formatting, so remarks "X" and a balance of 1500
        // give "X 1500.0".
        binding.firstTitle.setText(FormState.remarks + " " +availableBalance)
    }


    fun showExpenseLogs()
    {
        var actionBar: ActionBar? = supportActionBar

        actionBar!!.setTitle("Expense Logs")

        binding.firstLayout.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        binding.cardView.visibility = View.GONE
    }

    fun setListeners() {

        binding.refreshLayout.setOnRefreshListener {
            refreshPassBook()
        }

        binding.fourthLayout.setOnClickListener {

            onDateSelectClick(it)
        }
    }

    // month is 1-based
    fun buildPassBookRequest(month: Int, year: Int): JsonObject {
        // Each call replaces requestParam with a new object. FormState.employeeName must hold an
        // integer string, or toInt throws before any request is sent.
        requestParam = JsonObject()
        requestParam.addProperty("employeeid", FormState.employeeName.toInt())
        requestParam.addProperty("month", month)
        requestParam.addProperty("year", year)

        Log.d("Req-PassBook",requestParam.toString())

        return requestParam
    }

    private fun refreshPassBook() {
        // While no pick has been accepted, the refresh reloads the current month; otherwise it
        // reloads the last accepted month.
        if (this.selectedMonth == -1) {
            presenter.fetchExpenseBookWithAttachments(buildPassBookRequest(currentMonth + 1, currentYear))
            return
        }
        presenter.fetchExpenseBookWithAttachments(buildPassBookRequest(this.selectedMonth + 1, this.selectedYear))
    }

    private fun onDateSelectClick(view: View) {
        var dateSelectView: TextView? = binding.fourthTitle
        openMonthPicker(dateSelectView!!)
    }


    fun openMonthPicker(textView: TextView) {

        // The tag holds "year-month-01" from the last accepted pick, or is empty after a rejected
        // one. Its month is 1-based, hence the -1 when reopening the picker.
        val savedDateRange = textView.getTag().toString().trim()

        if(savedDateRange.isEmpty()) {

            this.showMonthPicker(textView, currentYear, currentMonth)

        } else {

            val startDate = savedDateRange.split("-")
            this.showMonthPicker(textView, startDate[0].toInt(), startDate[1].toInt()-1)
        }
    }


    fun showMonthPicker(textView: TextView, selectedYear: Int, selectedMonth: Int) {
        // The callback receives month then year, shadowing this method's parameters. The picker
        // spans minYear to the current year and opens at the given year and 0-based month.
        val builder = MonthPickerDialog.Builder(this,
            { selectedMonth, selectedYear ->
                this.onMonthPicked(textView, selectedMonth, selectedYear)
            }, selectedYear, selectedMonth).setMinYear(minYear)
        builder.setMaxYear(calendar.get(Calendar.YEAR)).build().show()
    }

    private fun onMonthPicked(textView: TextView, selectedMonth: Int, selectedYear: Int) {

        // Within the current year, later months are refused: with the current month index 5, a
        // 0-based pick of 6 or more shows a toast and leaves the text and tag unchanged.
        if(selectedYear == this.calendar.get(Calendar.YEAR)) {

            if(selectedMonth > this.calendar.get(Calendar.MONTH)) {
                AppUtils.showToast(this,"Please select valid month", Toast.LENGTH_SHORT)
                return
            }
        }

        // Months before the minimum month of the minimum year are rejected
        if(selectedYear == minYear && (selectedMonth + 1)  <= minMonth.minus(1)) {

            // With minMonth 4, 1-based picks 1 to 3 land here. Text and tag are cleared, and the
            // month is neither stored nor fetched.
            AppUtils.showToast(this,"select valid date", Toast.LENGTH_SHORT)
            textView.tag = ""
            textView.text = ""
            return

        } else {

            val dateInString: String = "${selectedYear}-${(selectedMonth + 1)}-01"

            textView.text = AppUtils.formatMonthYear(dateInString)
            textView.tag = dateInString
        }


        // Only picks that passed both checks reach here, so the stored month always names an
        // accepted month.
        this.selectedMonth = selectedMonth
        this.selectedYear  = selectedYear

        presenter.fetchExpenseBookWithAttachments(buildPassBookRequest(selectedMonth + 1, selectedYear))
    }

    /**
     * Shows the list, refresh layout and summary text, and hides the error and empty panels.
     */
    override fun showProgress() {

        binding.recyclerView.visibility = View.VISIBLE

        binding.refreshLayout.visibility = View.VISIBLE

        binding.fifthTextView.visibility = View.VISIBLE

        binding.secondLayout.visibility = View.GONE

        binding.thirdLayout.visibility = View.GONE
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.contentLayout,message, Snackbar.LENGTH_SHORT, ContextCompat.getColor(this, R.color.color_text_red))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * For an empty result, thirdLayout is the only one of these panels left visible.
     */
    override fun showEmpty() {

        binding.recyclerView.visibility = View.GONE

        binding.thirdLayout.visibility = View.VISIBLE

        binding.refreshLayout.visibility = View.GONE

        binding.fifthTextView.visibility = View.GONE

        binding.secondLayout.visibility = View.GONE
    }

    /**
     * Stops the refresh spinner and shows secondLayout in place of the list and summary;
     * thirdLayout is left as it was.
     */
    override fun showError() {
        binding.refreshLayout.isRefreshing = false

        binding.secondLayout.visibility = View.VISIBLE

        binding.recyclerView.visibility = View.GONE

        binding.fifthTextView.visibility = View.GONE
    }

    /**
     * Shows scrollView and hides the list, summary and both panels; onDeleteSuccess hides
     * scrollView again.
     */
    override fun onSaveSuccess() {
        binding.scrollView!!.visibility = View.VISIBLE

        binding.recyclerView.visibility = View.GONE

        binding.fifthTextView.visibility = View.GONE

        binding.secondLayout.visibility = View.GONE

        binding.thirdLayout.visibility = View.GONE
    }


    override fun showBranchList(expensePssBookList: ArrayList<ExpensePassBookModel>) {

        arrayListExpensePassBook.clear()

        arrayListExpensePassBook.addAll(expensePssBookList)

        adapter.notifyDataSetChanged()

        expenseCount = arrayListExpensePassBook.size

        // The singular form is used only for exactly one row: 1 gives "1 Expense in ", while 0 and
        // 3 give "0 Expenses in " and "3 Expenses in ".
        val title = if (expenseCount == 1) expenseCount.toString() + " Expense in " else expenseCount.toString() + " Expenses in "


        // The month name is looked up with the 0-based month of the last accepted pick, or with
        // the current month when none was accepted.
        if(this.selectedMonth != -1) {
            binding.fifthTextView.text = title + AppUtils.monthNamesList()[this.selectedMonth]
        } else {
            binding.fifthTextView.text = title + AppUtils.monthNamesList()[this.currentMonth]
        }

        // Clears the pull-to-refresh spinner once the list and label are updated.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onDeleteSuccess() {
        binding.scrollView!!.visibility = View.GONE
    }
}
