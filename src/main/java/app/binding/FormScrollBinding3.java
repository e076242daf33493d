/*
 * Binds the forgot-password layout: a ScrollView root holding a submit button, an image, a
 * LinearLayout, and an email field with its TextInputLayout. inflate builds the tree and passes it
 * to bind. bind looks each view up by id and throws, naming the first one it cannot find.
 * contentScroll and rootView are the same ScrollView.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.hrms.ixnodor.R;

public final class FormScrollBinding3 {
  private final ScrollView rootView;

  public final MaterialButton submitButton;

  /**
   * Same object that getRoot returns.
   */
  public final ScrollView contentScroll;

  public final ImageView imageView;

  public final LinearLayout container;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  private FormScrollBinding3(ScrollView rootView, MaterialButton submitButton,
      ScrollView contentScroll, ImageView imageView,
      LinearLayout container, TextInputEditText emailInput,
      TextInputLayout emailLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentScroll = contentScroll;
    this.imageView = imageView;
    this.container = container;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FormScrollBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormScrollBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView by hand keeps the returned root the
    // inflated ScrollView; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormScrollBinding3 bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break jumps to the throw below with id set to the failing lookup, so only the first
    // missing view is reported; a missing button reports buttonsubmit even if the email field is
    // missing too.
    missingId: {
      id = R.id.buttonsubmit;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This cast runs only after buttonsubmit was found, so a non-ScrollView root throws
      // ClassCastException here rather than a missing-view error.
      ScrollView contentScroll = (ScrollView) rootView;

      id = R.id.imageViewlogo;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The EditText id is looked up before its TextInputLayout, so when both are missing the
      // message names textInputLayoutEditTextEmailID.
      id = R.id.textInputLayoutEditTextEmailID;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmailID;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      return new FormScrollBinding3((ScrollView) rootView, submitButton, contentScroll, imageView,
          container, emailInput, emailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
