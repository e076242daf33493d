/*
 * Holds typed references to the request form's views. The two inflate methods build
 * activity_compensate_request and pass its root to bind, which looks up each required child by ID
 * and builds the binding only when every lookup succeeds. The root LinearLayout also serves as
 * containerCompesateReq, so both fields point to one object. The first child that cannot be found
 * ends binding with a NullPointerException naming its ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_compensate_request.
 */
public final class ActivityCompensateRequestBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same instance stored in
   * containerCompesateReq.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCompesateReq;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton saveButton;

  private ActivityCompensateRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCompesateReq,
      @NonNull EditText nameInput,
      @NonNull Spinner spinner,
      @NonNull EditText emailInput,
      @NonNull EditText passwordInput,
      @NonNull TextView errorText,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.containerCompesateReq = containerCompesateReq;
    this.nameInput = nameInput;
    this.spinner = spinner;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompensateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompensateRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; attaching is done
    // by addView below, which throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_compensate_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompensateRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on break id still holds the first missing ID; if
    // spinner and errorText are both absent, the spinner ID is reported because it is checked
    // first.
    missingId: {
      // No lookup here: the root itself is the container, and a root that is not a LinearLayout
      // fails at this cast with ClassCastException.
      LinearLayout containerCompesateReq = (LinearLayout) rootView;

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ActivityCompensateRequestBinding((LinearLayout) rootView, containerCompesateReq, nameInput, spinner, emailInput, passwordInput, errorText, saveButton);
    }
    // getResourceName turns the numeric ID into its resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
