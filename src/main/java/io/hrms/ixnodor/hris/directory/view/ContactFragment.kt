/*
 * Shows a contact's profile picture in a bottom sheet and lets the user call or email that
 * contact. Callers build it with newInstance, which stores url, phone and email in the fragment
 * arguments. onViewCreated finds the three image views, loads the picture with Picasso and only
 * then binds the click handlers, because the handlers use those lateinit views. Tapping the phone
 * icon builds a call intent and, if CALL_PHONE is not granted, asks for it;
 * onRequestPermissionsResult then starts that stored intent once the user grants it.
 */
package io.hrms.ixnodor.hris.directory.view

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.R
import app.text.AppUtils

class ContactFragment : BottomSheetDialogFragment() {

  private lateinit var myView: View
  private lateinit var imageViewProfilePic: ImageView
  private lateinit var imageViewPhone: ImageView
  private lateinit var imageViewEmail: ImageView
  /**
   * Set in onAttach and used for permission checks, toasts and the placeholder drawable, so
   * reading it before attach throws.
   */
  private lateinit var attachedContext: Context
  /**
   * Must match the branch in onRequestPermissionsResult that places the call.
   */
  private val callPermissionRequestCode = 1
  /**
   * Kept as a field so the permission callback can start the same call that callPhone built.
   */
  private lateinit var callIntent: Intent



  companion object {

    /**
     * Every later lookup reads these argument keys, so a fragment built any other way fails with a
     * null phone or email.
     */
    fun newInstance(url: String, phone: String, email: String): ContactFragment {

      val fragment = ContactFragment()
      val args      = Bundle()
      args.putString("url", url)
      args.putString("phone", phone)
      args.putString("email", email)
      fragment.arguments = args

      return fragment
    }

  }


  override fun onAttach(context: Context) {
      super.onAttach(context)
      attachedContext = context
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    myView = inflater.inflate(R.layout.fragment_contact, container, false)
    return myView
  }

  fun bindClickListeners() {

    imageViewPhone.setOnClickListener {
      // The !! throws if the arguments hold no phone.
      val phone = requireArguments().getString("phone")!!

      callPhone(phone)
    }

    imageViewEmail.setOnClickListener {
      val email = requireArguments().getString("email")!!

      sendEmail(email)
    }

  }


  fun callPhone(phonenumber: String) {

    callIntent = Intent(Intent.ACTION_CALL)
    callIntent.data = Uri.parse("tel:$phonenumber")

    // Without the grant the call is deferred; onRequestPermissionsResult starts it later.
    if (ContextCompat.checkSelfPermission(attachedContext,
        Manifest.permission.CALL_PHONE)
      != PackageManager.PERMISSION_GRANTED) {

        // Permission is not granted
        requestPermissions(arrayOf(android.Manifest.permission.CALL_PHONE), callPermissionRequestCode)

    } else {
      startActivity(callIntent)
    }

  }


  fun sendEmail(emailID: String) {

    val intent = Intent(Intent.ACTION_SEND)
    intent.data = Uri.parse("mailto:")
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailID))
    intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject")
    intent.putExtra(Intent.EXTRA_TEXT, "Type your email here.")

    try {

      // The chooser lets the user pick a mail app; if no activity handles it, the exception
      // message is shown as a toast.
      startActivity(Intent.createChooser(intent, "Send mail..."))

    } catch (e: ActivityNotFoundException) {
      AppUtils.showToast(attachedContext, e.message.toString(), Toast.LENGTH_SHORT)
    }

  }


  override fun onRequestPermissionsResult(requestCodex: Int, permissions: Array<String>, grantResults: IntArray) {

    super.onRequestPermissionsResult(requestCodex, permissions, grantResults)

    when (requestCodex) {
      callPermissionRequestCode -> {
        // If request is cancelled, the result arrays are empty.
        if ((grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (ContextCompat.checkSelfPermission(attachedContext, Manifest.permission.CALL_PHONE)

          == PackageManager.PERMISSION_GRANTED) {
                  // Covers the case where the grant arrives but callPhone did not set the intent
                  // on this instance, rebuilding it from the stored phone argument.
                  if (!::callIntent.isInitialized) {
                    callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + requireArguments().getString("phone")))
                  }
                  this.startActivity(callIntent)
        }

      } else {

      // Shown when the user declines or the request is cancelled with empty results.
      AppUtils.showToast(attachedContext, "Permission Denied", Toast.LENGTH_SHORT)
        }
                return
        }

      else -> {
      // Ignore all other requests.
      }
    }

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    imageViewProfilePic = view.findViewById(R.id.profile_pic)
    imageViewPhone = view.findViewById(R.id.phone)
    imageViewEmail = view.findViewById(R.id.email)

    // The placeholder shows while the picture loads, and the !! throws if that drawable cannot be
    // resolved.
    Picasso.get().load(requireArguments().getString("url"))
      .placeholder(ContextCompat.getDrawable(attachedContext, R.drawable.ic_account_circle_blue_40dp)!!)
      .into(imageViewProfilePic)

        // Runs after findViewById above, since the listeners attach to those lateinit views.
        bindClickListeners()

    }
}
