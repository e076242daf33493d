/*
 * Binds the identity_edit layout, whose ScrollView root doubles as identityeditcontainer, to
 * sixteen typed children: a LinearLayout, thirteen TextInputEditText fields, an ImageView and a
 * MaterialButton. inflate builds the tree and bind looks the children up by id in a fixed order.
 * At the first null it breaks out of a labeled block and throws NullPointerException with that
 * id's resource name. When all are found, the private constructor stores them as public final
 * fields, with the root kept privately behind getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of identity_edit.
 */
public final class IdentityEditBinding implements ViewBinding {
  /**
   * A ScrollView rather than a LinearLayout, unlike the other bindings here; getRoot returns that
   * narrower type so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ScrollView identityeditcontainer;

  /**
   * Found below the root by id; it is a LinearLayout, so a layout that declares another type here
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Thirteen TextInputEditText fields follow and all share one type, so the compiler cannot catch
   * two of them being swapped.
   */
  @NonNull
  public final TextInputEditText textInputEditTextPanCard;

  @NonNull
  public final TextInputEditText textInputEditTextAadhaarCard;

  @NonNull
  public final TextInputEditText textInputEditTextAadhaarEnrollment;

  @NonNull
  public final TextInputEditText textInputEditTextVoterId;

  @NonNull
  public final TextInputEditText textInputEditTextDrivingLicense;

  @NonNull
  public final TextInputEditText textInputEditTextPassportNumber;

  /**
   * Paired by name with clearExpiryDate, which is a separate ImageView field; bind looks each up
   * on its own and nothing here links them.
   */
  @NonNull
  public final TextInputEditText textInputEditTextPassportExpiryDate;

  @NonNull
  public final TextInputEditText textInputEditTextPfNumber;

  @NonNull
  public final TextInputEditText textInputEditTextPfAccountNumber;

  @NonNull
  public final TextInputEditText textInputEditTextPfNomineeName;

  @NonNull
  public final TextInputEditText textInputEditTextUniversalAccountNumber;

  @NonNull
  public final TextInputEditText textInputEditTextEsiNumber;

  @NonNull
  public final TextInputEditText textInputEditTextEsiAccountNumber;

  @NonNull
  public final ImageView clearExpiryDate;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Parameters are taken by position and thirteen of them share the TextInputEditText type, so the
   * argument order in bind must match this list exactly; a swap compiles and binds the wrong view.
   */
  private IdentityEditBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView identityeditcontainer,
      @NonNull LinearLayout layoutRoot,
      @NonNull TextInputEditText textInputEditTextPanCard,
      @NonNull TextInputEditText textInputEditTextAadhaarCard,
      @NonNull TextInputEditText textInputEditTextAadhaarEnrollment,
      @NonNull TextInputEditText textInputEditTextVoterId,
      @NonNull TextInputEditText textInputEditTextDrivingLicense,
      @NonNull TextInputEditText textInputEditTextPassportNumber,
      @NonNull TextInputEditText textInputEditTextPassportExpiryDate,
      @NonNull TextInputEditText textInputEditTextPfNumber,
      @NonNull TextInputEditText textInputEditTextPfAccountNumber,
      @NonNull TextInputEditText textInputEditTextPfNomineeName,
      @NonNull TextInputEditText textInputEditTextUniversalAccountNumber,
      @NonNull TextInputEditText textInputEditTextEsiNumber,
      @NonNull TextInputEditText textInputEditTextEsiAccountNumber,
      @NonNull ImageView clearExpiryDate,
      @NonNull MaterialButton buttonSave) {
    this.rootView = rootView;
    this.identityeditcontainer = identityeditcontainer;
    this.layoutRoot = layoutRoot;
    this.textInputEditTextPanCard = textInputEditTextPanCard;
    this.textInputEditTextAadhaarCard = textInputEditTextAadhaarCard;
    this.textInputEditTextAadhaarEnrollment = textInputEditTextAadhaarEnrollment;
    this.textInputEditTextVoterId = textInputEditTextVoterId;
    this.textInputEditTextDrivingLicense = textInputEditTextDrivingLicense;
    this.textInputEditTextPassportNumber = textInputEditTextPassportNumber;
    this.textInputEditTextPassportExpiryDate = textInputEditTextPassportExpiryDate;
    this.textInputEditTextPfNumber = textInputEditTextPfNumber;
    this.textInputEditTextPfAccountNumber = textInputEditTextPfAccountNumber;
    this.textInputEditTextPfNomineeName = textInputEditTextPfNomineeName;
    this.textInputEditTextUniversalAccountNumber = textInputEditTextUniversalAccountNumber;
    this.textInputEditTextEsiNumber = textInputEditTextEsiNumber;
    this.textInputEditTextEsiAccountNumber = textInputEditTextEsiAccountNumber;
    this.clearExpiryDate = clearExpiryDate;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told never to attach, so it returns the ScrollView root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.identity_edit, parent, false);
    // Manual attach: attachToParent true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first null lookup; only a complete set of sixteen
    // views reaches the return at its end.
    missingId: {
      // Throws ClassCastException before any lookup if the layout's top view is not a ScrollView.
      ScrollView identityeditcontainer = (ScrollView) rootView;

      // Each step writes id before searching, so the value survives the break and names the view
      // that was missing.
      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPanCard;
      TextInputEditText textInputEditTextPanCard = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPanCard == null) {
        break missingId;
      }

      id = R.id.textInputEditTextAadhaarCard;
      TextInputEditText textInputEditTextAadhaarCard = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextAadhaarCard == null) {
        break missingId;
      }

      id = R.id.textInputEditTextAadhaarEnrollment;
      TextInputEditText textInputEditTextAadhaarEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextAadhaarEnrollment == null) {
        break missingId;
      }

      id = R.id.textInputEditTextVoterId;
      TextInputEditText textInputEditTextVoterId = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextVoterId == null) {
        break missingId;
      }

      id = R.id.textInputEditTextDrivingLicense;
      TextInputEditText textInputEditTextDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextDrivingLicense == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPassportNumber;
      TextInputEditText textInputEditTextPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPassportNumber == null) {
        break missingId;
      }

      // Looked up just before the PF fields; if it is missing, none of the eight views after it in
      // this order are checked.
      id = R.id.textInputEditTextPassportExpiryDate;
      TextInputEditText textInputEditTextPassportExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPassportExpiryDate == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPfNumber;
      TextInputEditText textInputEditTextPfNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPfNumber == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPfAccountNumber;
      TextInputEditText textInputEditTextPfAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPfAccountNumber == null) {
        break missingId;
      }

      id = R.id.textInputEditTextPfNomineeName;
      TextInputEditText textInputEditTextPfNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextPfNomineeName == null) {
        break missingId;
      }

      id = R.id.textInputEditTextUniversalAccountNumber;
      TextInputEditText textInputEditTextUniversalAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextUniversalAccountNumber == null) {
        break missingId;
      }

      id = R.id.textInputEditTextEsiNumber;
      TextInputEditText textInputEditTextEsiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEsiNumber == null) {
        break missingId;
      }

      id = R.id.textInputEditTextEsiAccountNumber;
      TextInputEditText textInputEditTextEsiAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEsiAccountNumber == null) {
        break missingId;
      }

      // clearExpiryDate is checked only after all thirteen text fields, so a layout missing both
      // it and a text field reports the text field.
      id = R.id.clearExpiryDate;
      ImageView clearExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (clearExpiryDate == null) {
        break missingId;
      }

      // buttonSave is the last lookup, so its absence is reported only when every other view
      // exists.
      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; rootView and
      // identityeditcontainer both receive the same ScrollView.
      return new IdentityEditBinding((ScrollView) rootView, identityeditcontainer, layoutRoot, textInputEditTextPanCard, textInputEditTextAadhaarCard, textInputEditTextAadhaarEnrollment, textInputEditTextVoterId, textInputEditTextDrivingLicense, textInputEditTextPassportNumber, textInputEditTextPassportExpiryDate, textInputEditTextPfNumber, textInputEditTextPfAccountNumber, textInputEditTextPfNomineeName, textInputEditTextUniversalAccountNumber, textInputEditTextEsiNumber, textInputEditTextEsiAccountNumber, clearExpiryDate, buttonSave);
    }
    // Example: if textInputEditTextVoterId is absent, id holds R.id.textInputEditTextVoterId and
    // getResourceName yields a name ending in id/textInputEditTextVoterId. The message is then
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from bind, and so from both inflate
    // overloads, which call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
