/*
 * Finds and holds the views of a scrolling form without data binding. bind looks up each required
 * child by id in a fixed order. It either builds an instance with all of them or throws, naming
 * the first id it could not find. The root must itself be a ScrollView and is exposed both through
 * getRoot and the updateAttendanceContainer field. The constructor is private and both inflate
 * methods end in bind, so every instance passes the same checks.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

/**
 * Typed handles for the views of R.layout.scroll_form4. Every field is required, so a layout
 * missing any of these views fails in bind rather than at first use.
 */
public final class ScrollFormBinding4 {
  /**
   * Reached only through getRoot; it is the same object as updateAttendanceContainer.
   */
  private final ScrollView rootView;

  public final MaterialButton submitButton;

  /**
   * Holds the view that bind found under R.id.et_enter_amt.
   */
  public final EditText editTextClockInTime;

  /**
   * Holds the view that bind found under R.id.et_enter_justification.
   */
  public final EditText editTextClockOut;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final LinearLayout containerFirst;

  public final LinearLayout containerSecond;

  public final RelativeLayout containerRelative;

  public final CustomSpinner spinner;

  public final TextInputLayout inputLayout;

  public final TextInputEditText inputEditText;

  /**
   * Holds the view that bind found under R.id.tv_pay_component_name.
   */
  public final TextView textViewclockinSelectDate;

  /**
   * Holds the view that bind found under R.id.tv_peso.
   */
  public final TextView textViewclockoutSelectDate;

  public final TextView labelThird;

  public final TextView labelFourth;

  public final TextView labelFifth;

  public final TextView labelSixth;

  public final ScrollView updateAttendanceContainer;

  /**
   * Several parameters are stored under other names: editTextFirst goes to editTextClockInTime and
   * editTextSecond to editTextClockOut. labelFirst goes to textViewclockinSelectDate, labelSecond
   * to textViewclockoutSelectDate and scrollView to updateAttendanceContainer.
   */
  private ScrollFormBinding4(ScrollView rootView, MaterialButton submitButton,
      EditText editTextFirst, EditText editTextSecond, ImageView iconFirst, ImageView iconSecond,
      LinearLayout containerFirst, LinearLayout containerSecond, RelativeLayout containerRelative,
      CustomSpinner spinner, TextInputLayout inputLayout, TextInputEditText inputEditText,
      TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth,
      TextView labelFifth, TextView labelSixth, ScrollView scrollView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.editTextClockInTime = editTextFirst;
    this.editTextClockOut = editTextSecond;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.containerRelative = containerRelative;
    this.spinner = spinner;
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
    this.textViewclockinSelectDate = labelFirst;
    this.textViewclockoutSelectDate = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
    this.updateAttendanceContainer = scrollView;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollFormBinding4 bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A labeled block: any failed lookup breaks out to the exception code below, and full success
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups run top to bottom, so when several views are missing only the first is named; for
      // example, btn_submit is reported before et_enter_amt.
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_enter_amt;
      EditText editTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirst == null) {
        break missingId;
      }

      id = R.id.et_enter_justification;
      EditText editTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecond == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.rlBelowCurrency;
      RelativeLayout containerRelative = ViewBindings.findChildViewById(rootView, id);
      if (containerRelative == null) {
        break missingId;
      }

      id = R.id.sp_currency;
      CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_claim_amount;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tie_claim_amount;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.tv_pay_component_name;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.tv_peso;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.tv_pesos;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.tv_tp_chk;
      TextView labelSixth = ViewBindings.findChildViewById(rootView, id);
      if (labelSixth == null) {
        break missingId;
      }

      // The root is cast only after every child lookup. A root that is not a ScrollView passes the
      // id checks, then fails here with ClassCastException instead of the missing-view message.
      ScrollView scrollView = (ScrollView) rootView;

      // The root is cast again for the first argument, so the root and the scrollView argument are
      // the same object.
      return new ScrollFormBinding4((ScrollView) rootView, submitButton, editTextFirst,
          editTextSecond, iconFirst, iconSecond, containerFirst, containerSecond, containerRelative,
          spinner, inputLayout, inputEditText, labelFirst, labelSecond, labelThird, labelFourth,
          labelFifth, labelSixth, scrollView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScrollFormBinding4 inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  public static ScrollFormBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root, which
    // bind needs; when attaching is asked for, it is done by hand below.
    View root = inflater.inflate(R.layout.scroll_form4, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
