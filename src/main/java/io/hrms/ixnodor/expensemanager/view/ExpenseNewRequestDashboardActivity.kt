/*
 * Shows the screen from which a new expense request is started, with one card that opens the claim
 * request screen and one that opens the advance request screen. On creation it inflates the
 * binding and wires the cards. It also asks PolicyPresenter to load expense policies with a body
 * whose only field is a null currencyconversionlogid. The presenter answers through the
 * BankListView callbacks: the list callback copies the categories and decides whether the advance
 * card shows, and the message callback shows a red snackbar.
 */
package io.hrms.ixnodor.expensemanager.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.category.model.CategoryModel
import com.google.android.material.snackbar.Snackbar
import bank.view.BankListView
import databinding.ExpenseNewRequestDashboardBinding
import io.hrms.ixnodor.R
import io.hrms.ixnodor.expensemanager.advancereq.view.ExpenseAdvanceAmountRequestActivity
import io.hrms.ixnodor.expensemanager.claimreq.view.LanteRixRequestActivity
import com.afollestad.materialdialogs.MaterialDialog
import app.expense.policy.PolicyPresenter
import com.google.gson.JsonObject
import session.DashboardState
import app.text.AppUtils

class ExpenseNewRequestDashboardActivity : AppCompatActivity(), BankListView {
    private lateinit var presenter: PolicyPresenter
    private lateinit var arrayListCategory: ArrayList<CategoryModel>
    private lateinit var binding: ExpenseNewRequestDashboardBinding
    private lateinit var materialDialog: MaterialDialog

    fun setClickListeners()
    {
        binding.claimRequestCard.setOnClickListener {
            openClaimRequest(it)
        }

        binding.advanceRequestCard.setOnClickListener {
            openAdvanceRequest(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ExpenseNewRequestDashboardBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val actionBar:ActionBar? = supportActionBar

        // The non-null assertion requires a theme that supplies an action bar, since onCreate
        // throws here without one; the up arrow is handled by onSupportNavigateUp.
        actionBar!!.apply {  setDisplayHomeAsUpEnabled(true) }


        presenter = PolicyPresenter(this)

        arrayListCategory = ArrayList()

        // The presenter was given this activity as its BankListView, so its callbacks land in
        // showBankList, showProgress, hideProgress and showMessage below.
        presenter.loadExpensePolicies(buildRequestParams())


        // Every creation of this screen overwrites the shared DashboardState title and amount with
        // -1, whatever was stored there before.
        DashboardState.title = "-1"
        DashboardState.amount = -1.0

        setClickListeners()
    }

    private fun openClaimRequest(view: View) {
        val intent =  Intent(this@ExpenseNewRequestDashboardActivity, LanteRixRequestActivity::class.java)
        startActivity(intent)
    }

    private fun openAdvanceRequest(view: View) {
        val intent =  Intent(this@ExpenseNewRequestDashboardActivity, ExpenseAdvanceAmountRequestActivity::class.java)
        startActivity(intent)
    }

    override fun showBankList(categoryList: ArrayList<CategoryModel>) {

        arrayListCategory.clear()

        arrayListCategory.addAll(categoryList)

        // INVISIBLE keeps the advance card's space in the layout, so hiding it does not shift the
        // claim card; it is visible only while DashboardState.offline is true.
        if(DashboardState.offline) {
            binding.advanceRequestCard.visibility = View.VISIBLE
        }else {
            binding.advanceRequestCard.visibility = View.INVISIBLE
        }
    }

    override fun showProgress() {
        materialDialog.dismiss()
    }

    override fun hideProgress() {
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .content(R.string.loading)
            .cancelable(false)
            .progress(true, 0)
            .show()
    }

    override fun showMessage(message: String) {
        AppUtils.showSnackbar(binding.newReqContainer,message, Snackbar.LENGTH_LONG, ContextCompat.getColor(this,R.color.color_text_red))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun buildRequestParams():JsonObject
    {
        val requestParams = JsonObject()
        // Gson stores a null value as JsonNull, so the body serializes as
        // {"currencyconversionlogid":null} rather than dropping the key.
        requestParams.add("currencyconversionlogid",null)

        return requestParams
    }
}
