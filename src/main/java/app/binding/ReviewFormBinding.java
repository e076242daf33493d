/*
 * Holds typed references to the views of a scrolling form: two text inputs with their layouts, a
 * button row and a submit button. inflate creates the layout R.layout.activity_update_password and
 * hands its root to bind. bind looks up each child by id and either builds the holder or throws an
 * exception naming the first id it could not find. getRoot returns the same ScrollView that is
 * also exposed as scrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.R;

public final class ReviewFormBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private ReviewFormBinding(@NonNull ScrollView rootView, @NonNull MaterialButton submitButton,
      @NonNull LinearLayout buttonsLayout, @NonNull TextInputEditText titleInput,
      @NonNull TextInputEditText descriptionInput, @NonNull TextInputLayout titleLayout,
      @NonNull TextInputLayout descriptionLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.buttonsLayout = buttonsLayout;
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.titleLayout = titleLayout;
    this.descriptionLayout = descriptionLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so bind always receives the
    // inflated root itself; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFormBinding bind(@NonNull View rootView) {
    // the id of the first missing view is reported in the exception
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id still names
    // the view that was not found.
    missingId: {
      id = R.id.buttonSubmit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEditTextExistingPwd;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEditTextPassword;
      TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.textInputLayoutExistingPwd;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      // The root itself is the scroll view; a root of any other type fails this cast with
      // ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new ReviewFormBinding((ScrollView) rootView, submitButton, buttonsLayout, titleInput,
          descriptionInput, titleLayout, descriptionLayout, scrollView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
