/*
 * Binds the attendance work request layout: a LinearLayout root, fifteen descendant views, and two
 * included layouts wrapped in their own bindings. inflate builds the tree and hands it to bind.
 * bind looks the views up by id in a fixed order and throws, naming the first one it cannot find.
 * Several fields are named differently from the constructor parameters that fill them, so the
 * constructor shows which view each field holds.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

public final class ProfileFormBinding4 {
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, assigned from contentLayout in bind.
   */
  public final LinearLayout attendanceworkContainer;

  public final MaterialButton submitButton;

  public final CardView cardView;

  public final LinearLayout headerLayout;

  public final ImageView avatarImage;

  /**
   * Binding for the included view with id layoutApprovers.
   */
  public final ListSectionBinding includeQa;

  /**
   * Binding for the included view with id layoutNoPolicy.
   */
  public final ItemImageBinding includeAb;

  public final LinearLayout formLayout;

  public final LinearLayout buttonLayout;

  public final ScrollView scrollView;

  /**
   * The view with id spinner, which is a RelativeLayout; the CustomSpinner is the separate spinner
   * field.
   */
  public final RelativeLayout filterLayout;

  public final CustomSpinner spinner;

  public final TextInputLayout inputLayout;

  public final EditText inputText;

  public final TextView titleText;

  /**
   * Holds the view passed as subtitleText, the one with id textViewfromDate.
   */
  public final TextView textViewfromDate;

  /**
   * Holds the view passed as captionText, the one with id textViewtoDate.
   */
  public final TextView textViewtoDate;

  public final ImageView iconImage;

  private ProfileFormBinding4(LinearLayout rootView,
      LinearLayout contentLayout, MaterialButton submitButton,
      CardView cardView, LinearLayout headerLayout,
      ImageView avatarImage, ListSectionBinding listSection,
      ItemImageBinding itemImage, LinearLayout formLayout,
      LinearLayout buttonLayout, ScrollView scrollView,
      RelativeLayout filterLayout, CustomSpinner spinner,
      TextInputLayout inputLayout, EditText inputText,
      TextView titleText, TextView subtitleText, TextView captionText,
      ImageView iconImage) {
    this.rootView = rootView;
    // This field and rootView both refer to the same root view object.
    this.attendanceworkContainer = contentLayout;
    this.submitButton = submitButton;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.includeQa = listSection;
    this.includeAb = itemImage;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.scrollView = scrollView;
    this.filterLayout = filterLayout;
    this.spinner = spinner;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.titleText = titleText;
    this.textViewfromDate = subtitleText;
    this.textViewtoDate = captionText;
    this.iconImage = iconImage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProfileFormBinding4 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileFormBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added below only when asked, so the returned root is
    // the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.activity_attendance_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileFormBinding4 bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of the id names; the first null breaks out to the throw
    // with id still holding that id, so only that view is reported.
    missingId: {
      // No lookup, so this cannot fail as missing; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.buttonsubmit;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cardViewattendanceContainer;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.fromdayCalender;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layoutApprovers;
      // Found as a plain View because the included layout is wrapped by its own binding class
      // below.
      View listSectionView = ViewBindings.findChildViewById(rootView, id);
      if (listSectionView == null) {
        break missingId;
      }
      // The included layout's own views are bound by ListSectionBinding, not by this method.
      ListSectionBinding listSectionBinding = ListSectionBinding.bind(listSectionView);

      id = R.id.layoutNoPolicy;
      View itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }
      ItemImageBinding itemImageBinding = ItemImageBinding.bind(itemImageView);

      id = R.id.linearLayoutFromDate;
      LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.linearLayouttodateCalender;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewWorkRequest;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout filterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.spinnerWorkTypeRequest;
      CustomSpinner spinner = (CustomSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The id textInputEditMessage names the TextInputLayout, while textInputEditTextMessage
      // below names the EditText.
      id = R.id.textInputEditMessage;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.textInputEditTextMessage;
      EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.textViewattendanceworkLocation;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textViewfromDate;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textViewtoDate;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.todateCalender;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as contentLayout, which was already cast above.
      return new ProfileFormBinding4((LinearLayout) rootView, contentLayout, submitButton, cardView,
          headerLayout, avatarImage, listSectionBinding, itemImageBinding, formLayout, buttonLayout,
          scrollView, filterLayout, spinner, inputLayout, inputText, titleText, subtitleText,
          captionText, iconImage);
    }
    // Reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
