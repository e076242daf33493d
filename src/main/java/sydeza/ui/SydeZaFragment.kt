/*
 * A bottom sheet shows a searchable list of SpinnerModel roles and reports the user's choice.
 * newInstance packs the list and a preselected id into arguments, and onCreateView unpacks them.
 * onViewCreated then builds the RecyclerView with a RoleAdapter, marks the matching role as
 * selected, wires the listeners and scrolls to that role. Tapping a row dismisses the sheet and
 * reports the row's name and numeric value. When the search filter leaves no rows, a save action
 * appears that submits the typed text instead. setListener must be called before either action,
 * since the listener is lateinit.
 */
package sydeza.ui

import io.hrms.ixnodor.R
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import sydeza.adapter.RoleAdapter
import spinner.SpinnerModel

class SydeZaFragment : BottomSheetDialogFragment() {
    private lateinit var rootView : View
    private var context : Context? = null
    private lateinit var workRoles : ArrayList<SpinnerModel>
    private lateinit var adapter: RoleAdapter
    private lateinit var recyclerView : RecyclerView
    private lateinit var searchEditText : TextInputEditText
    private lateinit var saveButton : TextView
    private lateinit var listener:SydeZaListener
    /**
     * A value of -1 means nothing is preselected, and scrollToSelectedItem returns early for it.
     */
    private var selectedId : Int = -1

    companion object{
        /**
         * The keys "displayValue" and "sydezaList" must match the ones read back in onCreateView.
         */
        fun newInstance(  arrayListSydeZa : ArrayList<SpinnerModel>,
                          selectedId : Int) : SydeZaFragment {
            val fragment = SydeZaFragment()
            val bundle = Bundle()
            bundle.putInt("displayValue",selectedId)
            bundle.putSerializable("sydezaList",arrayListSydeZa)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stored context is used in onViewCreated, where context!! throws if it is still
        // null.
        this.context = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        workRoles = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.work_role_fragment, container, false)
        workRoles.clear()
        // getInt returns 0 when the key is absent, so a fragment built without newInstance treats
        // 0 as the selected id.
        selectedId = requireArguments().getInt("displayValue")
        // This replaces the list created in onCreate with the argument list.
        workRoles = requireArguments().getSerializable("sydezaList") as ArrayList<SpinnerModel>
        return rootView
    }

    fun setupListeners(){
        adapter.setOnRoleSelectedListener(object : RoleAdapter.Listener{
            override fun onItemSelected(result: SpinnerModel) {
                this@SydeZaFragment.dismiss()
                // The sheet is dismissed before the callback runs. The !! operators throw if a
                // name or value is null, and toInt throws NumberFormatException for a non-numeric
                // value.
                listener.onSydeZaSelected(result.displayName!!,result.displayValue!!.toInt())

            }

            // show the save action only when the filtered list is empty
            override fun onItemsChanged() {
                Log.d("Size",""+recyclerView.childCount)
                // itemCount counts the adapter's items, not the row views currently laid out.
                if(adapter.itemCount == 0){
                    saveButton.visibility = View.VISIBLE
                }else{
                    saveButton.visibility = View.GONE
                }
            }
        })

        saveButton.setOnClickListener {
            onSaveClicked(it)
        }

        searchEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both branches pass the current text to the filter; a null s would throw here.
                if(s!!.length == 0){
                    adapter.filter.filter("")
                }else{
                    adapter.filter.filter(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun onSaveClicked(view : View){
        val query = searchEditText.text.toString()
        // The query is passed exactly as typed, untrimmed and possibly empty.
        listener.onQuerySubmitted(query)
        this@SydeZaFragment.dismiss()
    }

    fun scrollToSelectedItem(){
        if(selectedId == -1){
            return
        }
        // The first role whose displayValue equals the id as text wins. For example, with
        // selectedId 7 and "7" at index 2, the list scrolls to position 2. This runs from
        // onViewCreated before any search text filters the adapter.
        for(i in 0..workRoles.size - 1){
            if(workRoles.get(i).displayValue.equals(selectedId.toString())){
                recyclerView.layoutManager!!.scrollToPosition(i)
                break
            }
        }
    }

    fun setListener(selectedSydeZa : SydeZaListener){
        listener = selectedSydeZa
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.lst_work_role)
        searchEditText = view.findViewById(R.id.edt_search)
        saveButton = view.findViewById(R.id.txt_save)
        val linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(context,DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context!!,R.drawable.separator_div)
        dividerItemDecoration.setDrawable(drawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        // The adapter must exist before setupListeners, which registers callbacks on it.
        adapter = RoleAdapter(context!!)
        recyclerView.adapter = adapter
        adapter.setItems(workRoles)
        // This marks only roles whose displayValue equals selectedId as text; all others are
        // cleared. notifyDataSetChanged then asks the adapter to rebind its rows.
        for(i in 0..workRoles.size - 1){
            val role = workRoles.get(i)
            role.isSelected = workRoles.get(i).displayValue.equals(selectedId.toString())
        }
        adapter.notifyDataSetChanged()
        // This must run after the views and adapter above are assigned, because it touches all of
        // them.
        setupListeners()
        scrollToSelectedItem()
    }
}
