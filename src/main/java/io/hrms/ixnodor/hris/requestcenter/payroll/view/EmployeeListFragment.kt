/*
 * Shows a searchable bottom-sheet list of employees and reports the one the user taps. The caller
 * builds it with newInstance, which packs the employee list and a preselected display value into
 * the arguments, and must call setSelectedEmployeeCallback before a selection happens.
 * onCreateView reads both arguments back. onViewCreated then wires the RecyclerView, the adapter,
 * the search box and the initial scroll, in that order. A tap reaches onEmployeeSelected through
 * the adapter, which closes the sheet and passes the employee's name and value to the callback.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import adapter2.EmployeeAdapter
import adapter2.OnEmployeeSelectedListener
import app.submission.GradeItem as EmpResultData
import callback.EmployeeSelectCallback
import io.hrms.ixnodor.R

class EmployeeListFragment : BottomSheetDialogFragment(), OnEmployeeSelectedListener {
    private lateinit var textInputEditTextSearchEmployee: TextInputEditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var selectedEmp: EmployeeSelectCallback
    private lateinit var myView: View
    private lateinit var arrayListEmployee: ArrayList<EmpResultData>
    private lateinit var adapterEmployee: EmployeeAdapter
    private var attachedContext: Context? = null
    companion object {
        /**
         * The list goes into the Bundle as a Serializable, so its items must be serializable. Pass
         * -1 as i to skip scrolling to a preselected employee.
         */
        fun newInstance(arrayListEmp: ArrayList<EmpResultData>, i: Int): EmployeeListFragment {
            val myFragment = EmployeeListFragment()
            val args = Bundle()
            args.putInt("displayValue", i)
            args.putSerializable("empList", arrayListEmp)
            myFragment.arguments = args
            return myFragment
        }
    }

    /**
     * Holds -1 until onCreateView reads the argument; -1 means no employee is preselected.
     */
    private var displayValue = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListEmployee = ArrayList()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        myView = inflater.inflate(R.layout.bottom_sheet_employee_list, container, false)
        // This clears the empty list made in onCreate; the next line replaces it with the list
        // from the arguments.
        arrayListEmployee.clear() // Clear the existing list
        // requireArguments throws if the fragment was not created through newInstance.
        displayValue = requireArguments().getInt("displayValue")
        arrayListEmployee = requireArguments().getSerializable("empList") as ArrayList<EmpResultData>
        return myView
    }

    fun setupSearchFilter() {
        textInputEditTextSearchEmployee.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            // Each keystroke re-runs the adapter's filter; when the box is empty, an empty query
            // is passed instead of the text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textLength = s!!.length
                if (textLength == 0) {
                    adapterEmployee.getFilter().filter("")
                } else {
                    adapterEmployee.getFilter().filter(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
                //ignore
            }
        })
    }

    /**
     * Linear search for the first employee whose displayValue matches the argument. For items with
     * values 10, 25 and 40 and a displayValue of 25, the loop stops at n = 1 and scrolls there.
     * With no match, an empty list or -1, nothing scrolls.
     */
    fun scrollToSelectedEmployee() {
        if (displayValue != -1) {
            val arraySize = arrayListEmployee.size - 1
            if (arraySize >= 0) {
                var n = 0
                val selectedValue = displayValue
                while (n <= arraySize) {
                    if (arrayListEmployee[n].displayValue == selectedValue) {
                        // Needs the layout manager that onViewCreated sets before it calls this
                        // method.
                        val layoutManager = recyclerView.getLayoutManager()!!
                        layoutManager.scrollToPosition(n)
                        break
                    }
                    n++
                }
            }
        }
    }

    /**
     * selectedEmp is lateinit, so a selection made before this call throws an
     * UninitializedPropertyAccessException.
     */
    fun setSelectedEmployeeCallback(selectedEmp: EmployeeSelectCallback) {
        this.selectedEmp = selectedEmp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerViewBottomSheet)
        textInputEditTextSearchEmployee = view.findViewById(R.id.editTextSearchEmployee)
        // attachedContext is set in onAttach, which runs before this point, so the non-null
        // assertions below hold.
        val grdLayoutManager = LinearLayoutManager(attachedContext)
        grdLayoutManager.orientation = RecyclerView.VERTICAL

        recyclerView.setLayoutManager(grdLayoutManager)
        // Add an item decoration to create separation
        val dividerItemDecoration =
            DividerItemDecoration(attachedContext, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                attachedContext!!,
                R.drawable.divider_left_padding
            )!!
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
        adapterEmployee = EmployeeAdapter(attachedContext!!)
        recyclerView.setAdapter(adapterEmployee)
        // The adapter gets the arguments' list and this fragment as its selection listener, so
        // taps come back to onEmployeeSelected.
        adapterEmployee.setData(arrayListEmployee, this)
        adapterEmployee.notifyDataSetChanged()

        // Runs only after the adapter exists, because the search watcher and the scroll both use
        // adapterEmployee and the list.
        setupSearchFilter()
        scrollToSelectedEmployee()
    }

    override fun onEmployeeSelected(dataEmp: EmpResultData) {
        dismiss()
        selectedEmp.onDataEntered(dataEmp.displayName, dataEmp.displayValue)
    }
}
