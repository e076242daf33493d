/*
 * Shows a dialog listing the features of a version, built from a VersionModel passed in through
 * the fragment arguments. newInstance stores the model in the Bundle, onCreate reads it back,
 * onCreateView inflates the binding and hands it this fragment, and onViewCreated fills the list
 * and decides whether the dialog can be cancelled. When the dialog closes, onDismiss notifies the
 * hosting activity, which has to be SplashScreenActivity.
 */
package version.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.RecyclerListBinding
import app.ui.list2.StringListAdapter
import io.hrms.ixnodor.R
import io.hrms.ixnodor.splashscreen.view.SplashScreenActivity
import version.model.VersionModel

class VersionInfoFragment : DialogFragment() {

    private lateinit var fragmentFeatureListBinding: RecyclerListBinding
    private var versionModel: VersionModel? = null

    private var listener: OnDismissListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is any other activity.
        listener = context as SplashScreenActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was created without arguments, as newInstance
        // supplies them.
        versionModel = requireArguments().getParcelable("versionModel")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentFeatureListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_feature_list, container, false)
        fragmentFeatureListBinding.setSection(this)
        return fragmentFeatureListBinding.root
    }

    fun dismissDialog() {
        dismiss()
    }

    /**
     * Builds the store link from this app's own package name, so it points at whichever package is
     * running.
     */
    fun openPlayStore() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        versionModel?.run {
            // Optional updates may be dismissed, mandatory ones may not
            isCancelable = isOptional
            fragmentFeatureListBinding.setAdapter(this)
            // features is forced non-null; a model without a feature list throws here.
            fragmentFeatureListBinding.recyclerVersion.adapter = StringListAdapter(features!!)
        }
    }

    /**
     * Runs on each dismissal, including dismissDialog and, for optional updates, cancelling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    interface OnDismissListener{
        fun onDismissed()
    }

    companion object {

        fun newInstance(versionModel: VersionModel) =
                VersionInfoFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("versionModel", versionModel)
                    }
                }
    }
}
