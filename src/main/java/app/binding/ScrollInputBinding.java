/*
 * Typed view holder for an input form inside a ScrollView root. bind finds a save button, a header
 * with an avatar, a content layout, and four text inputs each paired with its own input layout,
 * and reuses the root as scrollView. The lookups run in a fixed order, and the first missing id is
 * thrown as a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.R;

import androidx.viewbinding.ViewBindings;

public final class ScrollInputBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The same object as the root, assigned in bind without a lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Each input and its TextInputLayout are looked up by separate ids, so the layout must define
   * all eight, not just the outer layouts.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  private ScrollInputBinding(@NonNull ScrollView rootView, @NonNull MaterialButton saveButton,
      @NonNull ImageView avatarImage, @NonNull LinearLayout headerLayout,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout contentLayout,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputEditText fourthInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView itself; with true it would
    // return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.scroll_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The field is saveButton but the id is btnSave; the first missing id in this order is the
      // one reported.
      id = R.id.btnSave;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is cast and kept as scrollView; id is not changed, so this step cannot reach the
      // break, but a root of another type throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.inputContentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // All four inputs are found before any input layout; if firstInput and firstInputLayout are
      // both absent, firstInput is the one named.
      id = R.id.firstInput;
      TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      TextInputEditText fourthInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      // Found by its own id rather than as the parent of firstInput, so the two can be moved in
      // the XML independently as long as both ids remain.
      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.fourthInputLayout;
      TextInputLayout fourthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as scrollView.
      return new ScrollInputBinding((ScrollView) rootView, saveButton, avatarImage, headerLayout,
          scrollView, contentLayout, firstInput, secondInput, thirdInput, fourthInput,
          firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName expands it
    // to the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
