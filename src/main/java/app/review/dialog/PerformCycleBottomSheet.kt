/*
 * Bottom sheet listing PerformCycleData choices, with the current one marked by its duration id.
 * newInstance packs the list, the selected id and a position into arguments, and onCreateView
 * reads them back. onViewCreated then builds the adapter and sets each item's isSelected flag. A
 * tap reaches onCycleSelected through the adapter, closes the sheet and passes the choice to the
 * listener set via setSelectionListener.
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
import app.adapter3.OnCycleSelectedListener
import app.adapter3.PerformCycleAdapter
import app.question.PerformCycleData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PerformCycleBottomSheet : BottomSheetDialogFragment(), OnCycleSelectedListener {
    
    private lateinit var myView: View
    private lateinit var arrayListOfData: ArrayList<PerformCycleData>
    /**
     * Both start at -1 and are overwritten from the arguments in onCreateView.
     */
    private var performCycleDurationId = -1
    private var performCyclePosition = -1
    
    private lateinit var adapter: PerformCycleAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only through setSelectionListener and not stored in arguments. A tap before it is set
     * is not forwarded.
     */
    private lateinit var selectedData: CycleSelectionListener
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
        myView = inflater.inflate(R.layout.fragment_perform_cycle_bottom_sheet, container, false)
        // Clears the empty list made in onCreate. The next lines then replace the reference with
        // the list held in the arguments, which must have been put there by newInstance, or
        // requireArguments throws; a missing int key would read as 0.
        arrayListOfData.clear()
        performCycleDurationId = requireArguments().getInt("performCycleDurationID")
        performCyclePosition = requireArguments().getInt("performCyclePosition")
        arrayListOfData = requireArguments().getSerializable("data") as ArrayList<PerformCycleData>
        return myView
    }
    
    fun setSelectionListener(selectedData: CycleSelectionListener) {
        this.selectedData = selectedData
    }
    
    /**
     * Dismisses first, then forwards only if a listener was set; without the isInitialized check
     * an unset lateinit would throw.
     */
    override fun onCycleSelected(data: PerformCycleData, position : Int) {
        dismiss()
        if (::selectedData.isInitialized) {
            selectedData.onCycleSelected(data.displayName, data.performCycleDurationID, position)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.common_layout_recycler_view)
        val verticalLayoutManager = LinearLayoutManager(context)
        verticalLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = verticalLayoutManager
        // The adapter takes the same list object, so the flags set below show once
        // notifyDataSetChanged runs.
        adapter = PerformCycleAdapter(arrayListOfData, this)
        recyclerView.adapter = adapter
        // Marks only items whose id matches: with ids 2, 4, 6 and a selected id of 4, just the
        // second is flagged. A selected id of -1, or one not in the list, leaves none flagged.
        for (i in 0 until arrayListOfData.size) {
            arrayListOfData[i].isSelected = arrayListOfData[i].performCycleDurationID == performCycleDurationId
        }
        adapter.notifyDataSetChanged()
    }
    
    
    companion object {
        
        fun newInstance(
            arrayList: ArrayList<PerformCycleData>,
            performCycleDurationID: Int,
            performCyclePosition: Int
        ): PerformCycleBottomSheet {
            val performCycleBottomSheet = PerformCycleBottomSheet()
            val bundle = Bundle()
            bundle.putInt("performCycleDurationID", performCycleDurationID)
            bundle.putInt("performCyclePosition", performCyclePosition)
            bundle.putSerializable("data", arrayList)
            performCycleBottomSheet.arguments = bundle
            return performCycleBottomSheet
        }
    }
    
    
}
