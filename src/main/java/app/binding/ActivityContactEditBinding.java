/*
 * Wraps an inflated activity_contact_edit view tree in a holder of typed references to its two
 * spinners, two text-input pairs and two buttons. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves each child by id in a fixed order and constructs the holder
 * only when none is missing. The root view also serves as editContactContainer, so the layout root
 * has to be a LinearLayout.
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
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_contact_edit.
 */
public final class ActivityContactEditBinding implements ViewBinding {
  /**
   * Same object as editContactContainer; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editContactContainer;

  @NonNull
  public final Spinner spinnerContactType;

  @NonNull
  public final Spinner spinnerContactTag;

  @NonNull
  public final TextInputLayout layoutValue;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final TextInputLayout layoutSpecialValue;

  @NonNull
  public final TextInputEditText etSpecialValue;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Private: instances come only from bind, after every reference has been checked non-null.
   */
  private ActivityContactEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editContactContainer,
      @NonNull Spinner spinnerContactType,
      @NonNull Spinner spinnerContactTag,
      @NonNull TextInputLayout layoutValue,
      @NonNull TextInputEditText etValue,
      @NonNull TextInputLayout layoutSpecialValue,
      @NonNull TextInputEditText etSpecialValue,
      @NonNull MaterialButton btnDismiss,
      @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.editContactContainer = editContactContainer;
    this.spinnerContactType = spinnerContactType;
    this.spinnerContactTag = spinnerContactTag;
    this.layoutValue = layoutValue;
    this.etValue = etValue;
    this.layoutSpecialValue = layoutSpecialValue;
    this.etSpecialValue = etSpecialValue;
    this.btnDismiss = btnDismiss;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaches manually after inflation instead of letting the inflater do it, so the returned
    // view is always the layout's own root and can go straight to bind. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_contact_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and break at the first null, so only the first missing view
    // is reported even if several are absent.
    missingId: {
      // Casts the root; this throws ClassCastException if the root is not a LinearLayout, before
      // any id is checked.
      LinearLayout editContactContainer = (LinearLayout) rootView;

      id = R.id.spinnerContactType;
      Spinner spinnerContactType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContactType == null) {
        break missingId;
      }

      id = R.id.spinnerContactTag;
      Spinner spinnerContactTag = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContactTag == null) {
        break missingId;
      }

      id = R.id.layoutValue;
      TextInputLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.etValue;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.layoutSpecialValue;
      TextInputLayout layoutSpecialValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialValue == null) {
        break missingId;
      }

      id = R.id.etSpecialValue;
      TextInputEditText etSpecialValue = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialValue == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityContactEditBinding((LinearLayout) rootView, editContactContainer, spinnerContactType, spinnerContactTag, layoutValue, etValue, layoutSpecialValue, etSpecialValue, btnDismiss, btnSubmit);
    }
    // id still holds the value set just before the failed lookup, e.g. btnSubmit's id if only that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
