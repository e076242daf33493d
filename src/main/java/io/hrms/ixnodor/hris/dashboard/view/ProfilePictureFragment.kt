/*
 * Dialog that shows a profile image loaded by Picasso from the path given to create. The path
 * travels in the fragment arguments under "path". The fragment must therefore be built through
 * create for requireArguments to succeed.
 */
package io.hrms.ixnodor.hris.dashboard.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R

class ProfilePictureFragment : DialogFragment() {

    private lateinit var rootView: View
    private lateinit var imageView: ImageView

    /**
     * Context captured in onAttach and used for the placeholder drawable. It is set before
     * onViewCreated runs.
     */
    private var context: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.context = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView =  inflater.inflate(R.layout.profile_picture_preview, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageView = view.findViewById(R.id.profileImage)

        val path = requireArguments().getString("path")
        // The placeholder is shown until Picasso finishes loading the image into imageView.
        Picasso.get().load(path)
            .placeholder(ContextCompat.getDrawable(context!!, R.drawable.em_ic_placeholder)!!)
            .into(imageView)
    }

    companion object Factory {
        fun create(path: String): ProfilePictureFragment {
            val fragment = ProfilePictureFragment()
            val bundle = Bundle()
            bundle.putString("path", path)

            fragment.arguments = bundle

            return fragment
        }
    }

}
