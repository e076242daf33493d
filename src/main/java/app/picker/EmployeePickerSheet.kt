/*
 * Shows a bottom sheet that lists the employees passed in its arguments, marks the one whose id
 * matches a preselected number, and filters the list as the user types. newInstance packs the list
 * and id into a Bundle. onCreateView unpacks them, and onViewCreated builds the RecyclerView,
 * marks the selected row, wires the listeners and scrolls to that row. A tapped row closes the
 * sheet and is reported through the listener given to setListener. Ids are strings and are
 * compared with the decimal text of the selected integer.
 */
package app.picker

import android.content.Context
import android.graphics.drawable.Drawable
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
import app.obravo.model.Employee
import app.obravo.ui.EmployeeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import sheet.EmployeeSelectedListener
import io.hrms.ixnodor.R

class EmployeePickerSheet : BottomSheetDialogFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: EmployeeAdapter
    private lateinit var employees: ArrayList<Employee>
    private lateinit var myView: View
    private lateinit var listener: EmployeeSelectedListener
    /**
     * Set in onAttach and read with !! in onViewCreated, which the fragment lifecycle runs after
     * attach.
     */
    private var hostContext: Context? = null
    /**
     * -1 means nothing is preselected, and scrollToSelected returns at once for it.
     */
    private var selectedEmployeeId = -1
    private lateinit var searchInput: TextInputEditText

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        employees = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        myView = inflater.inflate(R.layout.fragment_employee_picker_sheet, group, false)

        employees.clear()
        // requireArguments throws if no Bundle was set, so the sheet must be created through
        // newInstance, which stores both keys.
        employees = (requireArguments().getSerializable("empList")) as ArrayList<Employee>
        // Falls back to -1 when the key is absent, so no row is marked.
        selectedEmployeeId = requireArguments().getInt("displayValue", -1)
        return myView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        recyclerView = view.findViewById(R.id.recyclerViewData)
        searchInput = view.findViewById(R.id.textInputEditTextSearchEmployee)
        val layoutManager = LinearLayoutManager(hostContext)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager

        val divider = DividerItemDecoration(hostContext, LinearLayoutManager.VERTICAL)
        val drawable: Drawable? = ContextCompat.getDrawable(hostContext!!,
            R.drawable.line_divider)
        divider.setDrawable(drawable!!)
        recyclerView.addItemDecoration(divider)

        adapter = EmployeeAdapter(hostContext!!)
        recyclerView.adapter = adapter

        adapter.replaceItems(employees)


        // Only an exact string match sets selected: with selectedEmployeeId 42, an employee with
        // id "42" is marked, but one with id "042" is not.
        for (i in 0..employees.size -1 ){
            employees[i].selected = employees[i].id.equals(
                selectedEmployeeId.toString()
            )
        }
        adapter.notifyDataSetChanged()
        setupListeners()
        scrollToSelected()
    }

    fun setupListeners() {
        adapter.setOnItemSelectListener(object :
            EmployeeAdapter.OnItemSelectListener {
            override fun onItemSelected(result: Employee) {
                // The sheet is dismissed first, and the chosen row is then passed on as its name
                // and its id converted to Int.
                dismiss()
                val name: String = result.name!!
                val id: String = result.id!!
                // Integer.parseInt throws NumberFormatException unless the id is a decimal integer
                // string, so ids must be numeric.
                listener.onEmployeeSelected(name, Integer.parseInt(id))

            }

        })

        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every keystroke, so the adapter's filter is driven by the full current text
            // each time.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length == 0)
                    adapter.getFilter().filter("")
                else
                    adapter.getFilter().filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Scrolls to the index of the first employee whose id equals the selected number. For example,
     * if that employee is at index 3, the list scrolls to position 3. When no id matches, nothing
     * scrolls.
     */
    fun scrollToSelected() {
        if (selectedEmployeeId == -1) { return }
        val last = employees.size - 1
        if (last >= 0) {
            for (i in 0..last) {
                val emp: Employee = employees[i]
                if (emp.id.equals(
                        selectedEmployeeId.toString()
                    )
                ) {
                    recyclerView.layoutManager!!.scrollToPosition(i)
                    return
                }
                if (i == last) break
            }
        }
    }

    /**
     * listener is lateinit, so this must be called before a row can be tapped.
     */
    fun setListener(selectedEmp: EmployeeSelectedListener) {
        listener = selectedEmp
    }

    companion object {
        /**
         * Packs the list under "empList" and the selected id under "displayValue", which are the
         * keys onCreateView reads.
         */
        fun newInstance(
            arrayListEmp: ArrayList<Employee>,
            displayValue: Int
        ): EmployeePickerSheet {
            val fragment =
                EmployeePickerSheet()
            val args = Bundle()
            args.putInt("displayValue", displayValue)
            args.putSerializable("empList", arrayListEmp)
            fragment.setArguments(args)
            return fragment
        }
    }
}
