/*
 * Binds the activity_form3 layout, whose root must be a LinearLayout, to typed fields for a submit
 * button, a card, two text inputs, two images, two spinner rows with their CustomSpinners, a
 * scroll view, four captions and two included sub-layouts. inflate ends in bind, which resolves
 * each child in a fixed order and throws on the first missing one. The included sections are
 * wrapped in their own bindings, ListSectionBinding and ItemImageBinding, so their children are
 * reached through listSection and footerSection. container and the private rootView both refer to
 * the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

public final class FormBinding3 {
  private final LinearLayout rootView;

  public final MaterialButton submitButton;

  public final CardView card;

  public final LinearLayout container;

  public final TextInputEditText inputField;

  public final EditText editText;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  /**
   * Holds the binding for the included approvers section; ListSectionBinding.bind has already
   * checked that section's own children by the time this is set.
   */
  public final ListSectionBinding listSection;

  /**
   * Wraps the included layoutNoPolicy view through ItemImageBinding.bind.
   */
  public final ItemImageBinding footerSection;

  public final LinearLayout sectionA;

  public final LinearLayout sectionB;

  public final ScrollView scrollView;

  public final RelativeLayout firstSpinnerRow;

  public final CustomSpinner firstSpinner;

  public final RelativeLayout secondSpinnerRow;

  public final CustomSpinner secondSpinner;

  public final TextInputLayout inputLayout;

  public final TextView captionA;

  public final TextView captionB;

  public final TextView captionC;

  public final TextView captionD;

  /**
   * The parameter order must match the call in bind. The included sections arrive as bindings, not
   * raw views.
   */
  private FormBinding3(@NonNull LinearLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull CardView card, @NonNull LinearLayout container,
      @NonNull TextInputEditText inputField, @NonNull EditText editText,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull ListSectionBinding listSection, @NonNull ItemImageBinding footerSection,
      @NonNull LinearLayout sectionA, @NonNull LinearLayout sectionB, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout firstSpinnerRow, @NonNull CustomSpinner firstSpinner,
      @NonNull RelativeLayout secondSpinnerRow, @NonNull CustomSpinner secondSpinner,
      @NonNull TextInputLayout inputLayout, @NonNull TextView captionA, @NonNull TextView captionB,
      @NonNull TextView captionC, @NonNull TextView captionD) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.card = card;
    this.container = container;
    this.inputField = inputField;
    this.editText = editText;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.listSection = listSection;
    this.footerSection = footerSection;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.scrollView = scrollView;
    this.firstSpinnerRow = firstSpinnerRow;
    this.firstSpinner = firstSpinner;
    this.secondSpinnerRow = secondSpinnerRow;
    this.secondSpinner = secondSpinner;
    this.inputLayout = inputLayout;
    this.captionA = captionA;
    this.captionB = captionB;
    this.captionC = captionC;
    this.captionD = captionD;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to inflate only for layout params. The view is attached by hand so that
    // the inflated root, not the parent, is what gets bound. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_form3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cardViewattendanceContainer;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself. This cast throws
      // ClassCastException if the layout root is not a LinearLayout, before any later lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.clockInEditTextMessage;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.editTextClockIn;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageViewRequestDate;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageViewSelectClockInDate;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.layoutApprovers;
      // The include is found as a plain View and then handed to ListSectionBinding.bind. That call
      // throws its own missing-view error naming an ID inside the section, such as
      // recyclerViewApprovers, before layoutNoPolicy is even looked up.
      View listSection = ViewBindings.findChildViewById(rootView, id);
      if (listSection == null) {
        break missingId;
      }
      ListSectionBinding listSectionBinding = ListSectionBinding.bind(listSection);

      id = R.id.layoutNoPolicy;
      // Same pattern for the second include. Only the include's own view is checked here; its
      // contents are left to ItemImageBinding.bind.
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      ItemImageBinding footerSectionBinding = ItemImageBinding.bind(footerSection);

      id = R.id.linearLayoutClockindate;
      LinearLayout sectionA = ViewBindings.findChildViewById(rootView, id);
      if (sectionA == null) {
        break missingId;
      }

      id = R.id.linearLayoutSelectDate;
      LinearLayout sectionB = ViewBindings.findChildViewById(rootView, id);
      if (sectionB == null) {
        break missingId;
      }

      id = R.id.scrollViewClockin;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // spinner and spinnerShiftName are assigned to RelativeLayout rows, while spinnerShift and
      // spinnerWorkTypeRequest are assigned to the CustomSpinner widgets. The result of
      // findChildViewById is cast to the declared type, so changing a view's class in the layout
      // needs a matching change here or this assignment throws ClassCastException.
      id = R.id.spinner;
      RelativeLayout firstSpinnerRow = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinnerRow == null) {
        break missingId;
      }

      id = R.id.spinnerShift;
      CustomSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerShiftName;
      RelativeLayout secondSpinnerRow = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinnerRow == null) {
        break missingId;
      }

      id = R.id.spinnerWorkTypeRequest;
      CustomSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondSpinner == null) {
        break missingId;
      }

      id = R.id.textInputEditMessage;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textViewClockinDate;
      TextView captionA = ViewBindings.findChildViewById(rootView, id);
      if (captionA == null) {
        break missingId;
      }

      id = R.id.textViewClockinLocation;
      TextView captionB = ViewBindings.findChildViewById(rootView, id);
      if (captionB == null) {
        break missingId;
      }

      id = R.id.textViewShiftName;
      TextView captionC = ViewBindings.findChildViewById(rootView, id);
      if (captionC == null) {
        break missingId;
      }

      id = R.id.textviewShiftDate;
      TextView captionD = ViewBindings.findChildViewById(rootView, id);
      if (captionD == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field.
      return new FormBinding3((LinearLayout) rootView, submitButton, card, container, inputField,
          editText, imageLeft, imageRight, listSectionBinding, footerSectionBinding, sectionA,
          sectionB, scrollView, firstSpinnerRow, firstSpinner, secondSpinnerRow, secondSpinner,
          inputLayout, captionA, captionB, captionC, captionD);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    // It is only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
