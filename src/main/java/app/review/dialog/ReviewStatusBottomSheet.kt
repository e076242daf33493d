/*
 * Bottom sheet listing ReviewStatusModelData choices and marking the one whose displayValue
 * matches the value it was opened with. newInstance stores the list and that value in arguments,
 * and onCreateView reads them back. onViewCreated hands the list to ReviewStatusAdapter and sets
 * the isSelected flags. When the adapter reports a status change, the sheet closes and passes the
 * name and value to the ValueSelectionListener, if one was set.
 */
package app.review.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter3.OnStatusChangeListener
import app.adapter3.ReviewStatusAdapter
import app.question.ReviewStatusModelData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReviewStatusBottomSheet : BottomSheetDialogFragment(), OnStatusChangeListener {
    
    private lateinit var myView: View
    private lateinit var arrayListOfData: ArrayList<ReviewStatusModelData>
    /**
     * Placeholder until onCreateView copies the value from the arguments.
     */
    private var displayValue = -1
    
    private lateinit var adapter: ReviewStatusAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only through setSelectionListener. A status tap before that is not forwarded.
     */
    private lateinit var selectedData: ValueSelectionListener
    private var context: Context? = null
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arrayListOfData = ArrayList()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        myView = inflater.inflate(R.layout.fragment_review_status_bottom_sheet, container, false)
        arrayListOfData.clear()
        // requireArguments throws if the sheet was not made through newInstance; a missing key
        // would read as 0.
        displayValue = requireArguments().getInt("displayValue")
        arrayListOfData = requireArguments().getSerializable("data") as ArrayList<ReviewStatusModelData>
        return myView
    }
    
    fun setSelectionListener(selectedData: ValueSelectionListener) {
        this.selectedData = selectedData
    }
    
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.common_layout_recycler_view)
        val verticalLayoutManager = LinearLayoutManager(context)
        verticalLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = verticalLayoutManager
        adapter = ReviewStatusAdapter(arrayListOfData, this)
        recyclerView.adapter = adapter
        
        // For statuses with displayValue 1, 2, 3 and a stored value of 3, only the last is
        // flagged, and every other item is set to false.
        for (i in arrayListOfData.indices) {
            arrayListOfData[i].isSelected = arrayListOfData[i].displayValue == displayValue
        }
        adapter.notifyDataSetChanged()
    }
    
    companion object {
        
        fun newInstance(
            arrayList: ArrayList<ReviewStatusModelData>,
            displayValue: Int
        ): ReviewStatusBottomSheet {
            val reviewStatusBottomSheet = ReviewStatusBottomSheet()
            val bundle = Bundle()
            bundle.putInt("displayValue", displayValue)
            bundle.putSerializable("data", arrayList)
            reviewStatusBottomSheet.arguments = bundle
            return reviewStatusBottomSheet
        }
    }
    
    /**
     * Dismisses before forwarding, so the sheet closes even with no listener; the callback sends
     * only the name and value.
     */
    override fun onStatusChanged(data: ReviewStatusModelData, fromSelection: Boolean) {
        dismiss()
        if (::selectedData.isInitialized) {
            selectedData.onValueSelected(data.displayName, data.displayValue)
        }
    }
    
    
}
