/*
 * Shows payroll cycles from the arguments in a vertical list with dividers inside a dialog. The
 * host context must implement OnPayrollCycleSelectedListener. PayrollSlipAdapter reports a tapped
 * row through onSlipSelected, which passes the model on to the host and closes the dialog. Build
 * newInstance before showing, so the list argument is present.
 */
package app.payroll.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter5.PayrollSlipAdapter
import app.binding.ListBinding
import io.hrms.ixnodor.R
import payroll2.ResultPayrollCycleModel

class PayrollCycleDialogFragment : DialogFragment(), PayrollSlipAdapter.PayrollSlipListener {
    private lateinit var onPayrollCycleSelected: OnPayrollCycleSelectedListener
    private lateinit var fragmentPayrollCycleDialogBinding: ListBinding
    private lateinit var payrollCycleAdapter: PayrollSlipAdapter

    interface OnPayrollCycleSelectedListener {
        fun onPayrollCycleSelected(payrollCycleModel: ResultPayrollCycleModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host context does not implement the listener
        // interface.
        onPayrollCycleSelected = context as OnPayrollCycleSelectedListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentPayrollCycleDialogBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payroll_cycle_dialog, container, false)
        return fragmentPayrollCycleDialogBinding.root
    }

    /**
     * The host is told before the dialog is dismissed, so it gets the selection even though the
     * dialog closes right away.
     */
    override fun onSlipSelected(payrollCycleModel: ResultPayrollCycleModel) {
        onPayrollCycleSelected.onPayrollCycleSelected(payrollCycleModel)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        // API 33 and later use the typed lookup, and older versions use the untyped overload;
        // either one throws through !! if the key is missing.
        val listPayrollCycle: ArrayList<ResultPayrollCycleModel> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList("listPayrollCycle", ResultPayrollCycleModel::class.java)!!
        } else {
            requireArguments().getParcelableArrayList("listPayrollCycle")!!
        }

        // The fragment itself is passed as the adapter's listener, so row taps come back to
        // onSlipSelected.
        payrollCycleAdapter = PayrollSlipAdapter(listPayrollCycle, this)
        fragmentPayrollCycleDialogBinding.recyclerView.layoutManager = layoutManager
        fragmentPayrollCycleDialogBinding.recyclerView.adapter = payrollCycleAdapter
        fragmentPayrollCycleDialogBinding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
    }

    companion object {
        /**
         * The list is stored under "listPayrollCycle", the key onViewCreated reads.
         */
        fun newInstance(listPayrollCycle: ArrayList<ResultPayrollCycleModel>): PayrollCycleDialogFragment {
            val fragment = PayrollCycleDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("listPayrollCycle", listPayrollCycle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
