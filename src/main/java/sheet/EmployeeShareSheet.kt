/*
 * Shows a bottom sheet that lists the employees passed in its arguments, lets the user filter them
 * with a search field, and reports the tapped employee to a registered listener. newInstance packs
 * the list, a display value and a flag into the arguments, and onCreateView reads them back.
 * onViewCreated builds the list, hides entries whose value starts with "0" when the flag is set,
 * and wires up the adapter and search listeners. setSelectionListener must be called before any
 * item is tapped, because the listener is lateinit.
 */
package sheet

import io.hrms.ixnodor.R
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import model.SelectItemModel as PelnoNoModel
import pelnono.PelnoNoAdapter

class EmployeeShareSheet : BottomSheetDialogFragment() {
    private var displayValue = -1
    private var allEmployeesNotInList = false
    /**
     * Stored in onAttach; onViewCreated dereferences it with !!, so it must be set by the time the
     * view is created.
     */
    private var context: Context? = null
    private lateinit var adapter: PelnoNoAdapter
    private lateinit var myView: View
    private lateinit var searchInput: TextInputEditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var employees: ArrayList<PelnoNoModel>
    private lateinit var selectionListener: EmployeeSelectedListener

    companion object Factory {
        fun newInstance(
            arrayListEmployeeName: ArrayList<PelnoNoModel>,
            displayValue: Int,
            allEmployeesNotInList: Boolean,
        ): EmployeeShareSheet {
            val sheet = EmployeeShareSheet()
            val args = Bundle()
            args.putInt("displayValue", displayValue)
            // These keys must match the ones read in onCreateView. The list is stored as a
            // Serializable and cast back there without a type check.
            args.putSerializable("employeenameList", arrayListEmployeeName)
            args.putBoolean("isAllEmpNotInList", allEmployeesNotInList)
            sheet.arguments = args;
            return sheet
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        employees = ArrayList<PelnoNoModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        myView = inflater.inflate(R.layout.layout_employee_share, container, false);
        employees!!.clear()
        displayValue = requireArguments().getInt("displayValue")
        allEmployeesNotInList = requireArguments().getBoolean("isAllEmpNotInList")
        // Replaces the empty list created in onCreate with the list from the arguments.
        // onViewCreated then changes the visibility flag on these same item objects.
        employees = requireArguments().getSerializable("employeenameList") as ArrayList<PelnoNoModel>
        Log.d("fragmentgd", allEmployeesNotInList.toString())
        return myView
    }

    fun setupListeners() {
        adapter.setOnItemSelectListener(object : PelnoNoAdapter.OnItemSelectListener {
            override fun onItemSelected(result: PelnoNoModel) {
                dismiss()
                // The sheet is dismissed first and the listener is called after. The display value
                // must be a decimal integer string, or toInt throws; for example, "042" gives 42.
                selectionListener.onEmployeeSelected(result.displayName!!, result.displayValue!!.toInt())
            }
        })
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty()) {
                    adapter.getFilter().filter(s.toString())
                } else {
                    adapter.getFilter().filter("")
                }
            }
        })
    }

    fun onSetupComplete() {
    }

    fun setSelectionListener(selectedEmployeeName: EmployeeSelectedListener) {
        this.selectionListener = selectedEmployeeName
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<View>(R.id.recyclerEmployees) as RecyclerView
        searchInput = view.findViewById<TextInputEditText>(R.id.inputSearch)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView!!.setLayoutManager(layoutManager)
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

        decoration.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.divider_horizontal)!!)
        recyclerView!!.addItemDecoration(decoration)
        adapter = PelnoNoAdapter(context!!)
        recyclerView!!.setAdapter(adapter)
        // The visibility flags are set after resetItems, and notifyDataSetChanged below asks the
        // adapter to redraw using them.
        adapter.resetItems(employees)
        if (allEmployeesNotInList) {
            for (i in 0 until employees!!.size) {
                // For example, an entry with value "012" is hidden and one with "120" stays
                // visible; a null value throws.
                employees[i].isNotVisible = employees[i].displayValue!!.startsWith("0")
            }
        } else {
            for (i in 0 until employees!!.size) {
                // Without the flag every entry is shown, which clears any hidden flag left on
                // these items from earlier.
                employees[i].isNotVisible = false
            }
        }
        adapter.notifyDataSetChanged()
        // Listeners are attached only here, after the adapter and search field exist, because both
        // are lateinit and would throw if used earlier.
        setupListeners()
        onSetupComplete()
    }
}
