/*
 * Binds the profile layout, a LinearLayout root with save and cancel buttons, a checkbox, a close
 * icon, a circular image, a RecyclerView, a name input and several message labels. inflate
 * inflates the layout detached and passes the root to bind. bind finds sixteen children in order
 * and throws, naming the first absent id. The constructor fills most fields in pairs, so twelve
 * views can each be reached under two public names, and the root is held as both rootView and
 * rootLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.hrms.ixnodor.R;

public final class ProfileBinding {
  // The probation confirmation screen reads the views under the second names.
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each two-name declaration here is one view. The constructor assigns both names from a single
   * argument, so save and saveButton are the same MaterialButton.
   */
  @NonNull
  public final MaterialButton save, saveButton;

  @NonNull
  public final MaterialButton cancel, cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView close;

  /**
   * This is a CircleImageView, not a plain ImageView, and both names refer to the view with id
   * imageView.
   */
  @NonNull
  public final CircleImageView imageView, avatar;

  @NonNull
  public final LinearLayout inputLayout2, firstLayout;

  @NonNull
  public final LinearLayout linearLayout, secondLayout;

  /**
   * This is the root itself, the same object as rootView, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * nameInput and input are one TextInputEditText, found under the id nameInput.
   */
  @NonNull
  public final TextInputEditText nameInput, input;

  @NonNull
  public final TextInputLayout nameInputLayout, inputLayout;

  @NonNull
  public final TextView title, titleText;

  @NonNull
  public final TextView txtTitle, subtitleText;

  @NonNull
  public final TextView youChangePinMsg, labelOne;

  @NonNull
  public final TextView youSignInMsg, labelTwo;

  @NonNull
  public final TextView youUseBiometricMsg;

  @NonNull
  public final TextView youUsePasswordMsg, labelFour;

  /**
   * Takes eighteen arguments, one per distinct view; the second name of each pair gets no
   * parameter of its own.
   */
  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton save,
      @NonNull MaterialButton cancel, @NonNull CheckBox checkBox, @NonNull ImageView close,
      @NonNull CircleImageView imageView, @NonNull LinearLayout inputLayout2,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView list, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextView title, @NonNull TextView txtTitle,
      @NonNull TextView youChangePinMsg, @NonNull TextView youSignInMsg,
      @NonNull TextView youUseBiometricMsg, @NonNull TextView youUsePasswordMsg) {
    this.rootView = rootView;
    // The chained assignment stores the same reference in both final fields. Renaming or splitting
    // a pair means editing both the declaration and this line.
    this.save = this.saveButton = save;
    this.cancel = this.cancelButton = cancel;
    this.checkBox = checkBox;
    this.close = close;
    this.imageView = this.avatar = imageView;
    this.inputLayout2 = this.firstLayout = inputLayout2;
    this.linearLayout = this.secondLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.list = list;
    this.nameInput = this.input = nameInput;
    this.nameInputLayout = this.inputLayout = nameInputLayout;
    this.title = this.titleText = title;
    this.txtTitle = this.subtitleText = txtTitle;
    this.youChangePinMsg = this.labelOne = youChangePinMsg;
    this.youSignInMsg = this.labelTwo = youSignInMsg;
    // youUseBiometricMsg is assigned alone, with no second name.
    this.youUseBiometricMsg = youUseBiometricMsg;
    this.youUsePasswordMsg = this.labelFour = youUsePasswordMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the profile root. parent, if given, only
    // shapes its LayoutParams until addView runs below.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with the two buttons. If several views are absent, only the first in this
      // order appears in the exception.
      id = R.id.btn_save;
      MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chkTerms;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast requires the view under the id imageView to be a CircleImageView; a plain
      // ImageView there throws ClassCastException.
      id = R.id.imageView;
      CircleImageView imageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_layout_2;
      LinearLayout inputLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById skips rootView. The cast
      // sits between the linearLayout and profile_list lookups, so a wrong root type fails only
      // after seven lookups succeed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.profile_list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // The title field maps to the id profile_title, while txtTitle maps to the id txtTitle; they
      // are different views.
      id = R.id.profile_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.you_change_pin_msg;
      TextView youChangePinMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youChangePinMsg == null) {
        break missingId;
      }

      id = R.id.you_sign_in_msg;
      TextView youSignInMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youSignInMsg == null) {
        break missingId;
      }

      id = R.id.you_use_biometric_msg;
      TextView youUseBiometricMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youUseBiometricMsg == null) {
        break missingId;
      }

      id = R.id.you_use_password_msg;
      TextView youUsePasswordMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youUsePasswordMsg == null) {
        break missingId;
      }

      // rootLayout is passed twice, as rootView and as the public rootLayout.
      return new ProfileBinding(rootLayout, save, cancel, checkBox, close, imageView,
          inputLayout2, linearLayout, rootLayout, list, nameInput, nameInputLayout, title, txtTitle,
          youChangePinMsg, youSignInMsg, youUseBiometricMsg, youUsePasswordMsg);
    }
    // Example: with you_sign_in_msg absent, the thirteen earlier lookups pass, id holds
    // R.id.you_sign_in_msg, and the message ends with :id/you_sign_in_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
