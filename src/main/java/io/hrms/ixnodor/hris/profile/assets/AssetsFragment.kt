/*
 * Displays one list of asset details in a RecyclerView, with a divider between rows.
 * Factory.newInstance puts the list into the arguments under "listAssetsDetails". onCreateView
 * copies the list into assetsList and sets the binding's empty flag. onViewCreated then gives that
 * same list to AssetsListAdapter, so the list is already filled when the adapter is created.
 */
package io.hrms.ixnodor.hris.profile.assets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.assets.AssetsDetailsModel as AssetDetailsModel
import app.assets.AssetsListAdapter
import app.beacon2.BeaconViewModel
import app.binding.ListPanelBinding
import io.hrms.ixnodor.R

class AssetsFragment : Fragment() {
    private val assetsList = ArrayList<AssetDetailsModel>()
    /**
     * Stored in onAttach and used for the layout manager and the divider. This field shadows the
     * Fragment's own context property.
     */
    private lateinit var context: Context
    private lateinit var fragmentAssetsBinding: ListPanelBinding
    private lateinit var assetsAdapter: AssetsListAdapter
    private val viewModel: BeaconViewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentAssetsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_assets, container, false)
        // If the argument is missing, assetsList stays empty instead of failing.
        requireArguments().getParcelableArrayList<AssetDetailsModel>("listAssetsDetails")?.also { assetsList.addAll(it) }

        // The flag is true only when no assets were passed, for example when a tab has no items of
        // its type.
        fragmentAssetsBinding.setFlag(assetsList.size <= 0)
        viewModel.beacon("hris", "profile-physical-assets")
        return fragmentAssetsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        assetsAdapter = AssetsListAdapter(requireContext(), assetsList)
        val linearLayoutManager = LinearLayoutManager(context)
        fragmentAssetsBinding.recyclerList.layoutManager = linearLayoutManager
        fragmentAssetsBinding.recyclerList.adapter = assetsAdapter

        fragmentAssetsBinding.recyclerList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    /**
     * Build this fragment with newInstance rather than the constructor, so the list arrives in the
     * arguments, which are kept when the fragment is recreated.
     */
    companion object Factory {
        fun newInstance(data: ArrayList<AssetDetailsModel>): AssetsFragment {
            val fragment = AssetsFragment()
            val bundle = Bundle()
            bundle.putSerializable("listAssetsDetails", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
