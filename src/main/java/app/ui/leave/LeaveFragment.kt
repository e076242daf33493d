/*
 * A fragment that only inflates the fragment_application layout and holds no logic of its own.
 */
package app.ui.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.hrms.ixnodor.R

class LeaveFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_application, container, false)

    }

    companion object {
        fun newInstance() =
            LeaveFragment().apply {
                // newInstance sets an empty arguments Bundle, and nothing in this class reads from
                // it.
                arguments = Bundle().apply {

                }
            }
    }
}
