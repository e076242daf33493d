/*
 * View binding for a bio-data edit form under a LinearLayout root: three spinners, three text
 * inputs, and cancel and submit buttons. bind looks up each child in a fixed order and throws on
 * the first one missing, naming its resource. The inflate factories inflate the layout detached
 * and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_bio_data_edit.
 */
public final class ActivityBioDataEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view as rootView, exposed under the container's id.
   */
  @NonNull
  public final LinearLayout biodataeditcontainer;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final Spinner bloodGroupSpinner;

  @NonNull
  public final Spinner maritalStatusSpinner;

  @NonNull
  public final TextInputEditText genderPronounText;

  @NonNull
  public final TextInputEditText challengedText;

  @NonNull
  public final TextInputEditText partnerNameText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityBioDataEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout biodataeditcontainer,
      @NonNull Spinner genderSpinner,
      @NonNull Spinner bloodGroupSpinner,
      @NonNull Spinner maritalStatusSpinner,
      @NonNull TextInputEditText genderPronounText,
      @NonNull TextInputEditText challengedText,
      @NonNull TextInputEditText partnerNameText,
      @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.biodataeditcontainer = biodataeditcontainer;
    this.genderSpinner = genderSpinner;
    this.bloodGroupSpinner = bloodGroupSpinner;
    this.maritalStatusSpinner = maritalStatusSpinner;
    this.genderPronounText = genderPronounText;
    this.challengedText = challengedText;
    this.partnerNameText = partnerNameText;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBioDataEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBioDataEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind gets the layout's root rather
    // than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bio_data_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBioDataEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as is rather than looked up, so it can never be the missing view.
      LinearLayout biodataeditcontainer = (LinearLayout) rootView;

      // The lookup order decides which id is reported. For example, if both bloodGroupSpinner and
      // submitButton are missing, only bloodGroupSpinner is named.
      id = R.id.genderSpinner;
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.bloodGroupSpinner;
      Spinner bloodGroupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bloodGroupSpinner == null) {
        break missingId;
      }

      id = R.id.maritalStatusSpinner;
      Spinner maritalStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusSpinner == null) {
        break missingId;
      }

      // The text inputs follow the spinners in the lookup order.
      id = R.id.genderPronounText;
      TextInputEditText genderPronounText = ViewBindings.findChildViewById(rootView, id);
      if (genderPronounText == null) {
        break missingId;
      }

      id = R.id.challengedText;
      TextInputEditText challengedText = ViewBindings.findChildViewById(rootView, id);
      if (challengedText == null) {
        break missingId;
      }

      id = R.id.partnerNameText;
      TextInputEditText partnerNameText = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameText == null) {
        break missingId;
      }

      // The buttons are looked up last.
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as biodataeditcontainer.
      return new ActivityBioDataEditBinding((LinearLayout) rootView, biodataeditcontainer, genderSpinner, bloodGroupSpinner, maritalStatusSpinner, genderPronounText, challengedText, partnerNameText, cancelButton, submitButton);
    }
    // id still holds the last id tried, which is the one whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, before any binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
