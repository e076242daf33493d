/*
 * Holds direct references to the button, the scrolling root and the two text fields with their
 * layouts from R.layout.scroll_form3. inflate creates the layout and passes its root to bind,
 * which looks up each child by id in a fixed order and returns an instance only if all are found.
 * A missing view makes bind throw a NullPointerException naming the first id not found.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.R;

/**
 * Holds the views of R.layout.scroll_form3. scrollView and the root are the same object, because
 * bind casts rootView for both.
 */
public final class ScrollFormBinding3 {
  private final ScrollView root;

  public final MaterialButton button;

  public final ScrollView scrollView;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputLayout firstLayout;

  public final TextInputLayout secondLayout;

  private ScrollFormBinding3(ScrollView rootView, MaterialButton button, ScrollView scrollView,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputLayout firstLayout,
      TextInputLayout secondLayout) {
    this.root = rootView;
    this.button = button;
    this.scrollView = scrollView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  public ScrollView getRoot() {
    return root;
  }

  public static ScrollFormBinding3 bind(View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that failed; e.g.
    // with button and first_input present but second_input absent, the message names second_input.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // No lookup is needed for the root; a root that is not a ScrollView throws
      // ClassCastException here, after only the button has been checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.first_input;
      TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.first_layout;
      TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      return new ScrollFormBinding3((ScrollView) rootView, button, scrollView, firstInput,
          secondInput, firstLayout, secondLayout);
    }
    // Reached only via a break; getResourceName turns the id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  public static ScrollFormBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollFormBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always gets the inflated root; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_form3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
