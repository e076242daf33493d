/*
 * Requests the tax sheet of the employee whose id is held in FormState.employeeName and binds the
 * server's result into the scroll layout. The view model returns an observable carrying a status.
 * On success the result goes to the binding; on error a red snackbar shows the server message. Any
 * other status changes nothing on screen.
 */
package io.hrms.ixnodor.payroll.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.ScrollContentBinding
import app.enums.RequestStatus
import app.text.AppUtils
import io.hrms.ixnodor.R
import payroll.viewmodel.TaxSheetViewModel
import com.google.gson.JsonObject
import session.FormState

/**
 * The "Tax Sheet" entry of the payroll dashboard: the employee's income, deductions and tax for
 * the payroll year, as the server computes them, bound into activity_tax_sheet.
 */
class TaxSheetActivity : AppCompatActivity() {

    private lateinit var binding: ScrollContentBinding
    /**
     * Lazy so the provider is first asked once the activity exists; ViewModelProvider keeps the
     * same view model across configuration changes.
     */
    private val viewModel: TaxSheetViewModel by lazy {
        ViewModelProvider(this)[TaxSheetViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollContentBinding.inflate(layoutInflater)
        // Lets the binding follow LiveData values it is given, scoped to this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val params = JsonObject()
        // FormState.employeeName holds the numeric employee id here. toInt throws
        // NumberFormatException for non-digit text, and that happens before any request is sent.
        params.addProperty("employeeid", FormState.employeeName.toInt())
        viewModel.getEmployeeTaxSheet(params).observe(this) {
            when (it.status) {
                // The whole result object is bound; the layout reads the income, deduction and tax
                // fields from it.
                RequestStatus.SUCCESS -> binding.setViewModel(it.data!!.result)
                RequestStatus.ERROR -> AppUtils.showSnackbar(
                    binding.root, it.data!!.error.message.toString(), Snackbar.LENGTH_LONG,
                    ContextCompat.getColor(this, R.color.color_red_500)
                )
                else -> {}
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
