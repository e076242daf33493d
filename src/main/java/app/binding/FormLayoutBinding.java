/*
 * Binds a form layout with four buttons, an avatar, a content area, a recycler list, a text input
 * and seventeen labels to typed fields. inflate loads the layout and ends in bind. bind walks the
 * required ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The root LinearLayout is used both as rootLayout and as container, so getRoot and
 * container return the same view.
 */
package app.binding;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FormLayoutBinding {

  public final MaterialButton firstButton, secondButton, thirdButton, fourthButton;

  public final LinearLayout container, contentLayout;

  public final CircleImageView avatar;

  /**
   * The seventeen labels are filled from R.id.label_1 through R.id.label_17 in order, so labelOne
   * matches label_1, labelTwo matches label_2, and so on.
   */
  public final TextView labelOne, labelTwo, labelThree,
      labelFour, labelFive, labelSix, labelSeven,
      labelEight, labelNine, labelTen,
      labelEleven, labelTwelve, labelThirteen,
      labelFourteen, labelFifteen, labelSixteen,
      labelSeventeen;

  /**
   * Filled from R.id.recentRecyclerView, so that is the id reported if the list is missing.
   */
  public final RecyclerView recyclerView;
  public final TextInputEditText inputField;
  public final TextInputLayout inputLayout;

  /**
   * Same object as container, since bind casts the one root view for both.
   */
  private final LinearLayout rootLayout;

  private FormLayoutBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container,
      @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton,
      @NonNull MaterialButton fourthButton,
      @NonNull CircleImageView avatar,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText inputField,
      @NonNull TextInputLayout inputLayout,
      @NonNull TextView labelOne,
      @NonNull TextView labelTwo,
      @NonNull TextView labelThree,
      @NonNull TextView labelFour,
      @NonNull TextView labelFive,
      @NonNull TextView labelSix,
      @NonNull TextView labelSeven,
      @NonNull TextView labelEight,
      @NonNull TextView labelNine,
      @NonNull TextView labelTen,
      @NonNull TextView labelEleven,
      @NonNull TextView labelTwelve,
      @NonNull TextView labelThirteen,
      @NonNull TextView labelFourteen,
      @NonNull TextView labelFifteen,
      @NonNull TextView labelSixteen,
      @NonNull TextView labelSeventeen) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that the container field holds.
    return rootLayout;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. The view is added
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    // This cast and the next one require the layout's top element to be a LinearLayout; otherwise
    // bind fails with a ClassCastException before any lookup runs.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Holds the id of the current lookup so the code after the block can name the one that failed.
    int id;

    // The root layout also serves as the container
    LinearLayout container = (LinearLayout) rootView;

    // Each failed lookup jumps past the return to the code after this block. The lookups run
    // buttons first, then the avatar, content layout, list, input field, input layout and labels
    // one to seventeen. Only the first missing view is reported.
    missingId: {
      // Buttons
      id = R.id.firstButton;
      // findChildViewById searches below the root, and the cast assumes the view with this id is a
      // MaterialButton.
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // Avatar
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Content layout
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // RecyclerView
      id = R.id.recentRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Input layout and field
      id = R.id.inputField;
      // The input field is checked before its TextInputLayout, so when both are missing the
      // field's id is the one reported.
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Labels
      id = R.id.label_1;
      // A missing label ends the walk at that label, so later labels are not checked.
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_7;
      TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_8;
      TextView labelEight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_9;
      TextView labelNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.label_10;
      TextView labelTen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.label_11;
      TextView labelEleven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.label_12;
      TextView labelTwelve = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.label_13;
      TextView labelThirteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      id = R.id.label_14;
      TextView labelFourteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFourteen == null) {
        break missingId;
      }

      id = R.id.label_15;
      TextView labelFifteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFifteen == null) {
        break missingId;
      }

      id = R.id.label_16;
      TextView labelSixteen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSixteen == null) {
        break missingId;
      }

      id = R.id.label_17;
      TextView labelSeventeen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelSeventeen == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, not the field declaration order.
      // Swapping two views of the same type, such as two labels, still compiles.
      return new FormLayoutBinding(
          rootLayout,
          container,
          firstButton,
          secondButton,
          thirdButton,
          fourthButton,
          avatar,
          contentLayout,
          recyclerView,
          inputField,
          inputLayout,
          labelOne,
          labelTwo,
          labelThree,
          labelFour,
          labelFive,
          labelSix,
          labelSeven,
          labelEight,
          labelNine,
          labelTen,
          labelEleven,
          labelTwelve,
          labelThirteen,
          labelFourteen,
          labelFifteen,
          labelSixteen,
          labelSeventeen
      );
    }
    // Example: if label_9 is absent, labels one to eight were found and id equals R.id.label_9.
    // The message is then the fixed prefix followed by that id's resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
