/*
 * A bottom sheet that shows a list of exit reasons passed in through its arguments, lets the user
 * narrow it with a search field, and reports the tapped reason. newInstance packs the list and a
 * preselected id into a Bundle, onCreateView reads them back, and onViewCreated wires up the
 * RecyclerView, marks the matching item as selected and scrolls to it. Tapping a row dismisses the
 * sheet, then sends the reason text and id to the SelectionListener. setSelectedExitReason must be
 * called before any tap, because the listener is lateinit and reading it unset throws.
 */
package app.exitreason

import io.hrms.ixnodor.R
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
import app.privatia.ExitReasonTypeModel
import app.exitreason.adapter.ExitReasonAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText

class ExitReasonSheet : BottomSheetDialogFragment() {
    private lateinit var myView: View
    private lateinit var textInputEditTextSearchExitReason: TextInputEditText
    private lateinit var arrayListExitReason: ArrayList<ExitReasonTypeModel>
    private lateinit var adapter: ExitReasonAdapter
    private lateinit var recyclerViewExitReason : RecyclerView
    private lateinit var selectedExitReason: SelectionListener
    private var context: Context? = null
    /**
     * -1 means nothing is preselected, and scrollToSelectedItem then skips its search.
     */
    private var displayValue: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListExitReason  = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        myView = inflater.inflate(R.layout.new_exit_reason, container, false)
        arrayListExitReason.clear()
        displayValue = requireArguments().getInt("displayValue")
        // The list must be present under this key; if the entry is missing, the cast to a non-null
        // ArrayList fails.
        arrayListExitReason = requireArguments().getSerializable("exitreasonList") as ArrayList<ExitReasonTypeModel>
        return myView
    }

    companion object {
        /**
         * Values go into the arguments Bundle rather than fields so that they survive the fragment
         * being re-created; the keys must match those read in onCreateView.
         */
        fun newInstance(arrayListExitReason: ArrayList<ExitReasonTypeModel>, displayValue: Int): ExitReasonSheet {
            val args = Bundle()
            val fragment = ExitReasonSheet()
            args.putInt("displayValue", displayValue)
            args.putSerializable("exitreasonList",arrayListExitReason)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewExitReason = view.findViewById(R.id.rvExitReason) as RecyclerView
        textInputEditTextSearchExitReason = view.findViewById<TextInputEditText>(R.id.textInputEditTextSearchExitReason)

        recyclerViewExitReason.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Both !! assertions need onAttach to have stored the context and the divider drawable to
        // resolve; otherwise this throws.
        divider.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.divider_line)!!)
        recyclerViewExitReason.addItemDecoration(divider)

        adapter = ExitReasonAdapter(context!!)
        recyclerViewExitReason.adapter = adapter
        adapter.setItems(arrayListExitReason)

        // An empty list skips the loop.
        if (arrayListExitReason.size -1 >= 0) {
            for (i in 0..(arrayListExitReason.size -1)) {
                // The ids are compared as strings, so id 12 against displayValue 12 gives "12" ==
                // "12" and that item is flagged; every other item is reset to false.
                arrayListExitReason[i].isSelected = (arrayListExitReason[i].subscriptionexitreasonid.toString() == displayValue.toString())
            }
        }
        // This runs after the flags are set, so the adapter rebinds its rows with the new
        // selection state.
        adapter.notifyDataSetChanged()
        setupSearchListeners()

        scrollToSelectedItem()
    }

    fun setupSearchListeners() {
        adapter.setOnReasonClickListener(object : ExitReasonAdapter.OnReasonClickListener {
            // The sheet dismisses before the callback runs, and the callback needs
            // setSelectedExitReason to have been called already.
            override fun onReasonClick(result: ExitReasonTypeModel) {
                dismiss()
                selectedExitReason.onReasonSelected(result.reason, result.subscriptionexitreasonid)
            }
        })

        textInputEditTextSearchExitReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change re-runs the adapter filter with the whole current text; a cleared field
            // sends an empty constraint.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length == 0) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Scrolls to the first item in the unfiltered list whose id equals displayValue; with ids [3,
     * 7, 9] and displayValue 7, it scrolls to position 1.
     */
    fun scrollToSelectedItem() {
        if (displayValue != -1) {
            if ((arrayListExitReason.size-1) >= 0) {
                for (i in 0..(arrayListExitReason.size-1)) {
                    if (arrayListExitReason[i].subscriptionexitreasonid == displayValue) {
                        recyclerViewExitReason.layoutManager!!.scrollToPosition(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Call this before the sheet is shown, so that a tap has a listener to report to.
     */
    fun setSelectedExitReason(selectedExitReason: SelectionListener) {
        this.selectedExitReason = selectedExitReason
    }


}
