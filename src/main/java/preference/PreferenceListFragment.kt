package preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.PreferencesAdapter
import app.binding.CardListBinding4
import app.question.PreferenceModel
import io.hrms.ixnodor.R

/**
 * One tab of EmployeePreferencesActivity: the employees preferred for one participant type, or
 * the empty-state card when there are none.
 */
class PreferenceListFragment : Fragment() {

    private var preferences: ArrayList<PreferenceModel> = ArrayList()
    private lateinit var binding: CardListBinding4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        preferences = requireArguments().getSerializable("preferences") as ArrayList<PreferenceModel>
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preferences_details, container, false)
        binding.setTitle(requireArguments().getString("participanttypename"))
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = PreferencesAdapter(preferences)
        if (preferences.isEmpty()) {
            binding.list.visibility = View.GONE
            binding.card.visibility = View.VISIBLE
        } else {
            binding.list.visibility = View.VISIBLE
            binding.card.visibility = View.GONE
        }
        return binding.root
    }

    companion object {
        /**
         * The list goes into the arguments as Serializable, so it survives the fragment's
         * recreation; the pager builds a new instance for each page.
         */
        fun newInstance(preferences: ArrayList<PreferenceModel>, participantTypeName: String): PreferenceListFragment {
            val fragment = PreferenceListFragment()
            fragment.arguments = Bundle().apply {
                putString("participanttypename", participantTypeName)
                putSerializable("preferences", preferences)
            }
            return fragment
        }
    }
}
