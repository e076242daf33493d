/*
 * Holds typed references to the views of the scroll_form_otp layout: an icon, a title, two labels,
 * four EditTexts and a submit MaterialButton, all under a ScrollView root. Both inflate overloads
 * end in bind, which looks up the eight child views by id in a fixed order. It returns a binding
 * only when every one of them is present. The root is also exposed as otplogincontainer, so that
 * field and getRoot return the same ScrollView object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of scroll_form_otp.
 */
public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView otplogincontainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final EditText editTextFour;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final MaterialButton submitButton;

  private ScrollFormBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView otplogincontainer,
      @NonNull ImageView iconView,
      @NonNull TextView titleText,
      @NonNull TextView labelOne,
      @NonNull EditText editTextOne,
      @NonNull EditText editTextTwo,
      @NonNull EditText editTextThree,
      @NonNull EditText editTextFour,
      @NonNull TextView labelThree,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.otplogincontainer = otplogincontainer;
    this.iconView = iconView;
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.editTextOne = editTextOne;
    this.editTextTwo = editTextTwo;
    this.editTextThree = editTextThree;
    this.editTextFour = editTextFour;
    this.labelThree = labelThree;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters, while the choice to
    // attach stays with the addView call below. When attachToParent is false, the caller must add
    // getRoot to a view hierarchy itself.
    View root = inflater.inflate(R.layout.scroll_form_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a break at the first null leaves that id in
    // place. For example, a layout that lacks editTextThree fails with that view's resource name,
    // even though editTextOne and editTextTwo were found.
    missingId: {
      // The container is the root itself rather than a child, so it is cast instead of searched
      // for. A root of any other type throws ClassCastException here, before any lookup runs.
      ScrollView otplogincontainer = (ScrollView) rootView;

      // findChildViewById searches below the root, so this view and the later ones may sit at any
      // depth inside the ScrollView.
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.editTextOne;
      EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = R.id.editTextTwo;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = R.id.editTextThree;
      EditText editTextThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextThree == null) {
        break missingId;
      }

      id = R.id.editTextFour;
      EditText editTextFour = ViewBindings.findChildViewById(rootView, id);
      if (editTextFour == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ScrollFormBinding((ScrollView) rootView, otplogincontainer, iconView, titleText, labelOne, editTextOne, editTextTwo, editTextThree, editTextFour, labelThree, submitButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
