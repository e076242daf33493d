/*
 * Typed view holder for the form screen layout, whose root is a ScrollView. inflate creates the
 * tree and passes it to bind, which resolves sixteen child views by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. The binding only stores references;
 * filling labels, reading the note and checkbox, and handling the submit button belong to whoever
 * holds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding {
  /**
   * Private, so getRoot() is the only way to reach the root, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout firstSection;

  @NonNull
  public final RelativeLayout secondSection;

  /**
   * Project widget; bind casts the found view to this class, so the layout must declare it or a
   * subclass under the formSpinner id.
   */
  @NonNull
  public final CustomSpinner spinner;

  /**
   * Found by its own id, independently of noteLayout, so both ids must exist even though the field
   * usually sits inside the layout.
   */
  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * Filled from the view whose id is titleText, not labelFive; renaming that id in the XML changes
   * which view this field gets.
   */
  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  private FormScreenBinding(@NonNull ScrollView rootView, @NonNull MaterialButton submitButton,
      @NonNull CheckBox agreeCheckBox, @NonNull LinearLayout headerLayout,
      @NonNull ImageView avatarImage, @NonNull LinearLayout bodyLayout,
      @NonNull RelativeLayout firstSection, @NonNull RelativeLayout secondSection,
      @NonNull CustomSpinner spinner, @NonNull TextInputEditText noteInput,
      @NonNull TextInputLayout noteLayout, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView labelSix) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.agreeCheckBox = agreeCheckBox;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.bodyLayout = bodyLayout;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.spinner = spinner;
    this.noteInput = noteInput;
    this.noteLayout = noteLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so root layout params from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView itself rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, after inflation with the parent's layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order; when several views are absent only the first one hit is
      // reported, for example a layout lacking both agreeCheckBox and formSpinner names
      // agreeCheckBox.
      id = R.id.formSubmitButton;
      // findChildViewById searches only descendants of rootView, never rootView itself, and it
      // finds nested views too, such as an input inside noteLayout.
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.formHeaderLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.formAvatarImage;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.firstSection;
      RelativeLayout firstSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.secondSection;
      RelativeLayout secondSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.formSpinner;
      CustomSpinner spinner = (CustomSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.noteInput;
      TextInputEditText noteInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.noteLayout;
      TextInputLayout noteLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The view with id titleText becomes labelFive, the fifth label passed to the constructor.
      id = R.id.titleText;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ScrollView throws
      // ClassCastException here, after every lookup has succeeded.
      return new FormScreenBinding((ScrollView) rootView, submitButton, agreeCheckBox, headerLayout,
          avatarImage, bodyLayout, firstSection, secondSection, spinner, noteInput, noteLayout,
          labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }
    // Reached only through a break, with id still holding the failed lookup; the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
