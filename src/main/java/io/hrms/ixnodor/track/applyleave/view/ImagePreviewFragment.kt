/*
 * Shows one image in a dialog, loaded with Picasso from the two arguments that newInstance packs:
 * a path and whether it is remote. A remote path is appended to AppConfig.authKey and loaded as a
 * URL string; a local path is loaded as a File. The placeholder drawable shows until the image
 * arrives.
 */
package io.hrms.ixnodor.track.applyleave.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.AppConfig
import io.hrms.ixnodor.R
import java.io.File

/**
 * Previews one attachment image. A remote path is a server file path and is loaded from
 * AppConfig.authKey followed by the path; otherwise the path names a file on the device.
 */
class ImagePreviewFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.profile_picture_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView: ImageView = view.findViewById(R.id.profileImage)
        val path = requireArguments().getString("path") ?: ""
        // requireArguments throws IllegalStateException when the fragment has no arguments, so it
        // has to be created through newInstance.
        val request = if (requireArguments().getBoolean("isRemote")) {
            Picasso.get().load(AppConfig.authKey + path)
        } else {
            Picasso.get().load(File(path))
        }
        request.placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.em_ic_placeholder)!!)
            .into(imageView)
    }

    companion object {
        /**
         * Stores both arguments under the keys onViewCreated reads.
         */
        fun newInstance(path: String, isRemote: Boolean): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            fragment.arguments = Bundle().apply {
                putString("path", path)
                putBoolean("isRemote", isRemote)
            }
            return fragment
        }
    }
}
