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

/**
 * Views are found once by id, and bind throws on the first one that is missing.
 */
public final class SpinnerFormBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ListSectionBinding panel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final CustomSpinner spinner;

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
    // Attach stays false so inflate returns the layout root that bind expects. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(2131558496, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFormBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a failed lookup leaves it naming that view for the
    // exception below.
    missingId: {
      id = 2131362059;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root doubles as the container, so no lookup is done and it can never be missing. The
      // root must still be a RelativeLayout, or this cast throws.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131362623;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // The panel is found as a plain View and only wrapped in its own binding after the null
      // check above has passed.
      ListSectionBinding binding_panel = ListSectionBinding.bind(panel);

      id = 2131363161;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363221;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131363385;
      CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131363518;
      TextInputEditText startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      id = 2131363581;
      TextInputEditText endDateInput = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = 2131363594;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = 2131363599;
      TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = 2131363730;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // container is passed twice, once as the private root returned by getRoot and once as the
      // public container field, so both refer to the same view.
      return new SpinnerFormBinding(container, labelText, container, binding_panel, list,
          footer, spinner, startDateInput, endDateInput, startDateLayout, endDateLayout,
          summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
