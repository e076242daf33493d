/*
 * Holds typed references to the views of one inflated form layout with a RelativeLayout root,
 * including a nested ListSectionBinding for an inner section. inflate builds the view tree and
 * passes it to bind. bind looks up each child by id, returns a binding once all are found, and
 * otherwise throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

public final class SpinnerFormBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout container;

  /**
   * Holds the nested binding made from the view with id layout, not the raw view.
   */
  @NonNull
  public final ListSectionBinding panel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final CustomSpinner spinner;

  /**
   * The two inputs and two layouts come from the AdvAmount and comment ids: startDateInput and
   * startDateLayout from textInputEditTextAdvAmount and textInputLayoutAdvAmount, endDateInput and
   * endDateLayout from textInputEditTextcomment and textInputLayoutComment.
   */
  @NonNull
  public final TextInputEditText startDateInput;

  @NonNull
  public final TextInputEditText endDateInput;

  @NonNull
  public final TextInputLayout startDateLayout;

  @NonNull
  public final TextInputLayout endDateLayout;

  @NonNull
  public final TextView summaryText;

  private SpinnerFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelText,
      @NonNull RelativeLayout container,
      @NonNull ListSectionBinding panel, @NonNull RecyclerView list,
      @NonNull RelativeLayout footer, @NonNull CustomSpinner spinner,
      @NonNull TextInputEditText startDateInput, @NonNull TextInputEditText endDateInput,
      @NonNull TextInputLayout startDateLayout, @NonNull TextInputLayout endDateLayout,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.container = container;
    this.panel = panel;
    this.list = list;
    this.footer = footer;
    this.spinner = spinner;
    this.startDateInput = startDateInput;
    this.endDateInput = endDateInput;
    this.startDateLayout = startDateLayout;
    this.endDateLayout = endDateLayout;
    this.summaryText = summaryText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself, so bind always receives the layout's
    // own root; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_expense_advance_amount_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFormBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the id that failed; lookups stop at the first
    // miss.
    missingId: {
      // labelText is the TextView found under id buttonSendReq.
      id = R.id.buttonSendReq;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root needs no lookup; it is cast here, throwing ClassCastException if it is not a
      // RelativeLayout. It is later passed to the constructor twice, so getRoot and container
      // return the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.layout;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // The section is wrapped only after its view has been found, so a missing layout id is
      // reported through the same exception as the other ids.
      ListSectionBinding binding_panel = ListSectionBinding.bind(panel);

      id = R.id.recyclerViewProfileImages;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCurrency;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.spinnerCurrency;
      CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textInputEditTextAdvAmount;
      TextInputEditText startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = R.id.textInputEditTextcomment;
      TextInputEditText endDateInput = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAdvAmount;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutComment;
      TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.textViewApprover;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new SpinnerFormBinding(container, labelText, container, binding_panel, list,
          footer, spinner, startDateInput, endDateInput, startDateLayout, endDateLayout,
          summaryText);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
