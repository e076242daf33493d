/*
 * A bottom sheet that shows a list of departments, filters it as the user types, and reports the
 * chosen one to a listener. newInstance puts the list and an int into the arguments. onCreateView
 * reads them back. onViewCreated builds the RecyclerView with a thin divider, loads the list into
 * a FilterableListAdapter and then wires the listeners. A caller must pass a
 * DepartmentSelectListener through setSelectedListener before the user can pick a row.
 */
package department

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
import app.ui.filter.FilterableListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import io.hrms.ixnodor.R

class DepartmentFragment : BottomSheetDialogFragment() {

    private lateinit var myView: View
    private lateinit var textInputEditTextSearchDepartment: TextInputEditText
    private lateinit var arrayListDepartment: ArrayList<HashMap<String,String>>
    private lateinit var adapterDepartment: FilterableListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var selectedDepartment: DepartmentSelectListener
    /**
     * Set in onAttach and used for the layout manager, divider and adapter; it is null before
     * attach.
     */
    private var fragmentContext: Context? = null
    /**
     * Stays -1 until onCreateView reads the "displayValue" argument.
     */
    private var displayValue = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.fragmentContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arrayListDepartment = ArrayList()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        myView = inflater.inflate(R.layout.fragment_department, container, false)
        // Empties the list made in onCreate; the next line then replaces the reference with the
        // list from the arguments.
        arrayListDepartment.clear()
        displayValue = requireArguments().getInt("displayValue")
        // The arguments must come from newInstance: requireArguments throws if there are none, and
        // the cast fails if "departmentList" is missing.
        arrayListDepartment = requireArguments().getSerializable("departmentList") as ArrayList<HashMap<String,String>>
        return myView
    }

    /**
     * Runs only after onViewCreated has assigned the adapter and the search field, because both
     * are lateinit.
     */
    fun setupListeners() {
        adapterDepartment.setOnItemSelectListener(object : FilterableListAdapter.OnItemSelectListener {
            override fun onItemSelected(text: String?, id: String?) {
                // The sheet is dismissed before the listener is told. A null text or id throws
                // here.
                dismiss()
                // The id string is parsed to an int, so "12" gives 12, and a non-numeric id throws
                // NumberFormatException.
                selectedDepartment.onDepartmentSelected(text!!, id!!.toInt())
                return
            }
        })
        textInputEditTextSearchDepartment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence throws here.
                val length = charSequence!!.length
                // An empty query filters with "", and typing "Fin" filters with "Fin".
                if (length == 0) {
                    adapterDepartment.getFilter().filter("")
                    return
                }
                adapterDepartment.getFilter().filter(charSequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Must be called before a row is tapped, or reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun setSelectedListener(selectedDepartment: DepartmentSelectListener) {
        this.selectedDepartment = selectedDepartment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.filtered_list)
        textInputEditTextSearchDepartment = view.findViewById(R.id.searchView)
        val linearLayoutManager = LinearLayoutManager(fragmentContext)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        recyclerView.setLayoutManager(linearLayoutManager)
        val dividerItemDecoration = DividerItemDecoration(fragmentContext, RecyclerView.VERTICAL)
        // The !! below throws if the divider drawable cannot be loaded.
        val drawable: Drawable? = ContextCompat.getDrawable(
            fragmentContext!!,
            R.drawable.line_divider_thin
        )
        dividerItemDecoration.setDrawable(drawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        adapterDepartment = FilterableListAdapter(fragmentContext!!)
        recyclerView.setAdapter(adapterDepartment)
        // The list is handed over before setupListeners, so the first filter works on the full
        // data.
        adapterDepartment.replaceItems(arrayListDepartment)
        adapterDepartment.notifyDataSetChanged()
        setupListeners()
    }


    companion object Factory {
        /**
         * The bundle keys must match the ones read in onCreateView. The int i becomes
         * "displayValue".
         */
        fun newInstance(arrayListDepartment: ArrayList<HashMap<String, String>>, i: Int): DepartmentFragment {
            val departmentFragment = DepartmentFragment()
            val bundle = Bundle()
            bundle.putInt("displayValue", i)
            bundle.putSerializable("departmentList", arrayListDepartment)
            departmentFragment.arguments = bundle
            return departmentFragment
        }
    }
}
