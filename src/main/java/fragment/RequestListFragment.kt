/*
 * Shows a screen built from the files layout and looks up its attachment RecyclerView once the
 * view exists.
 */
package fragment

import io.hrms.ixnodor.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class RequestListFragment : Fragment() {
    private lateinit var myView: View
    private lateinit var recyclerView: RecyclerView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned view to the container.
        val view: View = inflater.inflate(R.layout.files, container, false)
        myView=view
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<View>(R.id.recyclerViewAttachment) as RecyclerView

    }


    companion object {
        /**
         * Builds the fragment with an empty arguments bundle, so the system can recreate it
         * without constructor parameters.
         */
        fun newInstance(): RequestListFragment {
            val requestListFragment = RequestListFragment()
            val args = Bundle()
            requestListFragment.arguments = args
            return requestListFragment
        }
    }
}
