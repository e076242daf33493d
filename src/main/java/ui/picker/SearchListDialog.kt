/*
 * Shows a bottom sheet with a searchable, scrollable list of SpinnerModel items and reports the
 * one the user taps. newInstance packs the list and the current value into the fragment arguments.
 * onCreateView reads them, and onViewCreated builds the RecyclerView, marks the matching item,
 * wires selection and filtering, and scrolls to that item. A tap dismisses the sheet and passes
 * the item's name and numeric value to the listener given through setSelectionListener, which must
 * be set before the user can tap.
 */
package ui.picker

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
import io.hrms.ixnodor.R
import spinner.SpinnerModel
import app.ui.SearchableSpinnerAdapter

class SearchListDialog : BottomSheetDialogFragment() {
    private lateinit var searchInput: TextInputEditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var dataList: ArrayList<SpinnerModel>
    private lateinit var adapter: SearchableSpinnerAdapter
    private lateinit var selectionListener: OnItemSelectedListener
    private lateinit var rootView: View
    /**
     * -1 means nothing is preselected, and scrollToSelected then does nothing.
     */
    private var selectedValue: Int = -1
    /**
     * Set in onAttach and force-unwrapped in onViewCreated to build the layout manager, divider
     * and adapter.
     */
    private var context: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placeholder only; onCreateView replaces it with the list from the arguments.
        dataList = arrayListOf<SpinnerModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.searchable_spinner_dialog, container, false)
        dataList.clear()
        // requireArguments throws when the dialog was not created through newInstance; a missing
        // "displayValue" key reads as 0.
        selectedValue = requireArguments().getInt("displayValue")
        // The cast is unchecked, so the "data" argument must really be an ArrayList of
        // SpinnerModel.
        dataList = requireArguments().getSerializable("data") as ArrayList<SpinnerModel>
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        searchInput = view.findViewById(R.id.searchInput)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL // Set orientation
        recyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            context!!,
            R.drawable.divider_line
        )
        dividerItemDecoration.setDrawable(drawable!!)

        recyclerView.addItemDecoration(dividerItemDecoration)

        adapter = SearchableSpinnerAdapter(context!!)

        recyclerView.adapter = adapter
        adapter.updateItems(dataList)

        //Set initial selected data
        for (k in 0 .. dataList.size - 1) {
            // The match is on strings, so selectedValue 5 marks an item whose displayValue is "5"
            // and clears the flag on every other item.
            dataList[k].isSelected = (dataList[k].displayValue == selectedValue.toString())
        }
        // The flags change after updateItems, so the adapter is told to rebind its rows.
        adapter.notifyDataSetChanged()

        // Setup click listeners and filters
        setupListeners()
        // Runs after the layout manager is attached, which scrollToSelected needs.
        scrollToSelected()
    }

    // Setup click listeners and filter
    fun setupListeners() {
        // Item selection listener
        adapter.setOnItemSelectListener ( object  : SearchableSpinnerAdapter.OnItemSelectListener {
            override fun onItemSelected(result: SpinnerModel) {
                // The sheet closes before the listener is called.
                dismiss()
                // displayValue must be non-null and numeric, or toInt throws here.
                selectionListener.onItemSelected(result.displayName!!, result.displayValue!!.toInt())
            }
        })

        // Setup search filter
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isEmpty()) {
                    // Cleared input filters by the empty string.
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(s.toString())
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun scrollToSelected() {
        if (selectedValue != -1) {
            // Scrolls to the first item whose value matches and stops there; the index is a
            // position in the unfiltered list.
            for (i in 0..dataList.size - 1) {
                if (dataList[i].displayValue.equals(selectedValue.toString())) {
                    recyclerView.layoutManager!!.scrollToPosition(i)
                    break
                }
            }
        }
    }

    /**
     * Must be called before any item is tapped, since the lateinit listener is read on selection.
     */
    fun setSelectionListener(selectedData: OnItemSelectedListener){ this.selectionListener = selectedData }

    companion object {
        /**
         * The only supported way to create the dialog, because onCreateView requires these
         * arguments.
         */
        fun newInstance(data: ArrayList<SpinnerModel>, displayValue: Int): SearchListDialog {
            val dialog = SearchListDialog()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            bundle.putInt("displayValue", displayValue)
            dialog.arguments = bundle
            return dialog
        }
    }
}
