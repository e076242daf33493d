/*
 * View binding for R.layout.activity_skills_edit: a ScrollView holding a save button, a rating
 * bar, a text input with its layout, and two TextViews. inflate builds the tree and calls bind.
 * bind checks the six child ids in a fixed order and throws at the first one it cannot find,
 * naming that id, so a partly matching layout never yields a binding. The root is exposed both
 * through getRoot() and as scrollContainer.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.R;

public final class RatingFormBinding {
  /**
   * Private; the same object is public as scrollContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * Called only by bind, after every view was found, so each final field is non-null.
   */
  private RatingFormBinding(@NonNull ScrollView rootView, @NonNull MaterialButton submitButton,
      @NonNull AppCompatRatingBar ratingBar, @NonNull ScrollView scrollContainer,
      @NonNull TextInputEditText commentInput, @NonNull TextInputLayout commentLayout,
      @NonNull TextView titleView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.ratingBar = ratingBar;
    this.scrollContainer = scrollContainer;
    this.commentInput = commentInput;
    this.commentLayout = commentLayout;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot is false; the addView below
    // attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_skills_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFormBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; when the block is left by break, it names the missing view.
    int id;
    missingId: {
      id = R.id.buttonSave;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root needs no lookup, but it must be a ScrollView or this cast throws.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.textInputEditTextSkillsName;
      // Order decides only which id is reported: if both the edit-text id and the layout id are
      // missing, the edit text's id is named because it is checked first.
      TextInputEditText commentInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSkillsName;
      TextInputLayout commentLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.textViewRating;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.textViewSkills;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new RatingFormBinding((ScrollView) rootView, submitButton, ratingBar, scrollContainer,
          commentInput, commentLayout, titleView, messageView);
    }
    // For a missing R.id.ratingBar, id still holds that value here, and the message ends with its
    // resource name in package:id/ratingBar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
