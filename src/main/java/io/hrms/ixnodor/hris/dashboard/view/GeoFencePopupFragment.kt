/*
 * Non-cancelable, untitled dialog that sends the user to GeoFencingActivity. The layout is
 * inflated in onCreateView and the confirm button is looked up in onViewCreated. A click on that
 * button starts the activity and dismisses the dialog.
 */
package io.hrms.ixnodor.hris.dashboard.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import io.hrms.ixnodor.R
import io.hrms.ixnodor.track.geofence.view.GeoFencingActivity

class GeoFencePopupFragment : DialogFragment() {

    private lateinit var dialogView: View
    private lateinit var confirmButton: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogView = inflater.inflate(R.layout.dialog_geofence_popup, container, false)
        // The title bar is removed here, while the dialog exists but before the inflated view has
        // been placed in it.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Back presses and outside taps do not close it, so the confirm button is the only way
        // out.
        isCancelable = false

        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmButton = view.findViewById(R.id.confirmButton)

        setupListeners()
    }

    private fun setupListeners() {
        confirmButton.setOnClickListener { openGeoFencingAndDismiss() }
    }

    private fun openGeoFencingAndDismiss () {
        startActivity(Intent(context, GeoFencingActivity::class.java))
        dialog!!.dismiss()
    }

    companion object Factory {
        fun create(): GeoFencePopupFragment {
            return GeoFencePopupFragment()
        }

    }
}
