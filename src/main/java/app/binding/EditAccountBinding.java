/*
 * View-binding holder for the layout activity_important_date_edit, whose root is a LinearLayout.
 * inflate creates the view tree and hands it to bind, which looks up thirteen required children by
 * ID and checks each for null. When all are found, bind builds a holder of final typed references.
 * The first child not found stops the lookup and raises a NullPointerException naming that child's
 * resource. Field names do not always describe the IDs they are bound to, so check bind to see
 * which view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.R;

public final class EditAccountBinding {
  /**
   * Same object as layoutTop: bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Not a child lookup; bind assigns the root view itself here, so this field always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final TextView textError;

  private EditAccountBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonSave,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutFirst, @NonNull RelativeLayout layoutSecond,
      @NonNull TextInputEditText inputName, @NonNull TextInputEditText inputEmail,
      @NonNull TextInputEditText inputPhone, @NonNull TextInputLayout layoutName,
      @NonNull TextInputLayout layoutEmail, @NonNull TextInputLayout layoutPhone,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.inputName = inputName;
    this.inputEmail = inputEmail;
    this.inputPhone = inputPhone;
    this.layoutName = layoutName;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.textError = textError;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's root, and bind needs the root itself. The parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_important_date_edit, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID just tried, so the
    // code after the block knows which view was missing. On success the method returns from inside
    // the block.
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById casts the result to the declared type, so each ID must name a view of
      // the field's class or the assignment throws ClassCastException.
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.imageViewClearMarriegeAnniverayDate;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageViewDateClear;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      // A cast, not a lookup: if the inflated root is not a LinearLayout, this throws
      // ClassCastException instead of the missing-view error, and only after the three earlier
      // lookups succeed.
      LinearLayout layoutTop = (LinearLayout) rootView;

      // layoutBottom is found by the ID inputDesignDOB.
      id = R.id.inputDesignDOB;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDate;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMarriageDate;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // The three input fields map, in order, to the DOB, Marriage and partnerDOB edit texts; the
      // same order holds for layoutName, layoutEmail and layoutPhone below.
      id = R.id.textInputEditTextDOB;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.textInputEditTextMarriage;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.textInputEditTextpartnerDOB;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDOB;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutMarriage;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutpartnerDOB;
      TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // textError holds the view with ID textViewYourBirthDate.
      id = R.id.textViewYourBirthDate;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      return new EditAccountBinding((LinearLayout) rootView, buttonSave, imageFirst, imageSecond,
          layoutTop, layoutBottom, layoutFirst, layoutSecond, inputName, inputEmail, inputPhone,
          layoutName, layoutEmail, layoutPhone, textError);
    }
    // Reached only when a lookup broke out. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
