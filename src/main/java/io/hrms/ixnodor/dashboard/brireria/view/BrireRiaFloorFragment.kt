/*
 * Shows a searchable list of floor desk entries handed in through the fragment arguments, and
 * opens an employee card when an entry is tapped. newInstance packs the title and list into a
 * Bundle, and onAttach unpacks them into models. onCreateView inflates the binding, and
 * onViewCreated attaches the adapter, picks the empty or filled layout and wires the search box.
 * The binding is set in onCreateView, so clearSearch and setupSearch only work once the view
 * exists.
 */
package io.hrms.ixnodor.dashboard.brireria.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import adapter3.FilterableAdapter
import app.binding.SearchBinding
import employee.dashboard.MyFloorDeskModel
import app.attendance4.EmployeeCardSheet
import io.hrms.ixnodor.R

class BrireRiaFloorFragment : Fragment(), FilterableAdapter.OnItemClickListener {


    companion object {
        const val MAX_ITEMS = 8
        fun newInstance(
            arrayList: java.util.ArrayList<MyFloorDeskModel>, title: String
        ): BrireRiaFloorFragment {
            // Values go through arguments rather than the constructor, so Android can recreate the
            // fragment with the same title and list.
            val newInstance = BrireRiaFloorFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putParcelableArrayList("data", arrayList)
            newInstance.arguments = bundle
            return newInstance
        }
    }

    private lateinit var fragmentBrireRiaFloorBinding: SearchBinding

    private var models = ArrayList<MyFloorDeskModel>()
    /**
     * The adapter is built when the fragment is created, while models is still empty; onAttach
     * fills that same list later.
     */
    private var adapter = FilterableAdapter(models, this)
    private var title: String = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            title = it.getString("title", "")
            // On API 33 and newer the typed getter is used; older levels fall back to the untyped
            // one. The cast expects arguments built by newInstance, where "data" is always
            // present.
            models.addAll(
                (if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableArrayList("data", MyFloorDeskModel::class.java)
                 else  it.getParcelableArrayList<MyFloorDeskModel>("data")) as java.util.ArrayList<MyFloorDeskModel>
            )
        }
        Log.d("BrireRiaFloorFragment", "$title onAttach")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragmentBrireRiaFloorBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_desk_floor, container, false)
        // The title is handed to the layout's query variable, and the fragment itself is handed to
        // its selection variable.
        fragmentBrireRiaFloorBinding.setQuery(title)
        fragmentBrireRiaFloorBinding.setSelection(this)
        Log.d("BrireRiaFloorFragment", "$title onCreateView")
        return fragmentBrireRiaFloorBinding.root
    }

    override fun onItemClick(model: MyFloorDeskModel) {
        // The id is passed as a string and the sheet is shown with an empty tag on the activity's
        // fragment manager.
        EmployeeCardSheet.newInstance(model.employeeId.toString())
            .show(requireActivity().supportFragmentManager, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBrireRiaFloorBinding.itemList.adapter = adapter
        // notifyDataSetChanged refreshes the list with the rows that onAttach added before the
        // view existed.
        adapter.notifyDataSetChanged()

        // The check uses the full unfiltered list, so an empty list hides the container and the
        // list and shows only emptyText.
        if (models.isEmpty()) {
            fragmentBrireRiaFloorBinding.container.visibility = View.GONE
            fragmentBrireRiaFloorBinding.itemList.visibility = View.GONE
            fragmentBrireRiaFloorBinding.emptyText.visibility = View.VISIBLE
        } else {
            fragmentBrireRiaFloorBinding.container.visibility = View.VISIBLE
            fragmentBrireRiaFloorBinding.itemList.visibility = View.VISIBLE
            fragmentBrireRiaFloorBinding.emptyText.visibility = View.GONE
        }
        setupSearch()
    }

    /**
     * This does nothing when the field holds only spaces, for example "  ". Calling setText("")
     * also fires the watcher from setupSearch, so the filter gets the empty query twice.
     */
    fun clearSearch() {
        if (fragmentBrireRiaFloorBinding.searchInput.text.toString().trim()
                .isNotEmpty()
        ) {
            fragmentBrireRiaFloorBinding.searchInput.setText("")
            adapter.filter.filter("")
        }
    }

    private fun setupSearch() {
        fragmentBrireRiaFloorBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The filter is re-run with the whole current text on every change, not just the
                // typed character.
                adapter.filter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }
}
