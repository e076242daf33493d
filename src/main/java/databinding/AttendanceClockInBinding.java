/*
 * Binds the clock-in layout, whose root LinearLayout holds a scrollable request summary, an entry
 * form, an approver log list, two included sections and a row of action buttons. inflate builds
 * the tree and passes it to bind, and bind looks up twenty-six child views in order, stopping at
 * the first one missing. The two included sections become nested bindings, and two fields are not
 * looked up at all: clockInContainer is the root itself and commentInput shares the
 * commentEditText view. An instance exists only when every lookup succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.EmptyStateBinding2;
import app.binding.IncludeHeaderBinding;
import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.CustomSpinner;
import io.hrms.ixnodor.R;

/**
 * Views of the clock-in screen: the request shown for approval (employee, date, time, type,
 * remark, approver log and the action buttons) and the form that raises one.
 */
public final class AttendanceClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, taken by cast in bind rather than looked up, so this and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout clockInContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView employeeNameView;

  @NonNull
  public final TextView requestMessageView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView shiftDateView;

  @NonNull
  public final TextView inDateView;

  @NonNull
  public final ImageView datePickerButton;

  @NonNull
  public final EditText editTextClockIn;

  /**
   * Declared as CustomSpinner, so the view under this id must be of that class or the lookup's
   * cast throws ClassCastException.
   */
  @NonNull
  public final CustomSpinner shiftSpinner;

  @NonNull
  public final Spinner workTypeSpinner;

  @NonNull
  public final EditText commentEditText;

  /**
   * Another reference to the commentEditText view, not a separate view; text set through either
   * field shows in the same EditText.
   */
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final RecyclerView approverLogsRecyclerView;

  /**
   * A nested binding built from the included header view; its inner views are reached through its
   * fields.
   */
  @NonNull
  public final IncludeHeaderBinding approverSection;

  /**
   * A nested binding for the included empty-state block, built the same way as approverSection.
   */
  @NonNull
  public final EmptyStateBinding2 emptyStateSection;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton approveButton;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton revokeButton;

  /**
   * A TextView, not a MaterialButton like the others in the button row; the lookup casts to
   * TextView, so changing its class in the layout needs a matching change here.
   */
  @NonNull
  public final TextView recipientsButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Takes twenty-seven views; there is no commentInput parameter because that field is filled from
   * commentEditText.
   */
  private AttendanceClockInBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clockInContainer,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView imageView,
      @NonNull TextView employeeNameView,
      @NonNull TextView requestMessageView,
      @NonNull TextView dateView,
      @NonNull TextView timeView,
      @NonNull TextView typeView,
      @NonNull TextView remarkView,
      @NonNull TextView shiftDateView,
      @NonNull TextView inDateView,
      @NonNull ImageView datePickerButton,
      @NonNull EditText editTextClockIn,
      @NonNull CustomSpinner shiftSpinner,
      @NonNull Spinner workTypeSpinner,
      @NonNull EditText commentEditText,
      @NonNull RecyclerView approverLogsRecyclerView,
      @NonNull IncludeHeaderBinding approverSection,
      @NonNull EmptyStateBinding2 emptyStateSection,
      @NonNull LinearLayout buttonsLayout,
      @NonNull MaterialButton approveButton,
      @NonNull MaterialButton rejectButton,
      @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton revokeButton,
      @NonNull TextView recipientsButton,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.clockInContainer = clockInContainer;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.employeeNameView = employeeNameView;
    this.requestMessageView = requestMessageView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.typeView = typeView;
    this.remarkView = remarkView;
    this.shiftDateView = shiftDateView;
    this.inDateView = inDateView;
    this.datePickerButton = datePickerButton;
    this.editTextClockIn = editTextClockIn;
    this.shiftSpinner = shiftSpinner;
    this.workTypeSpinner = workTypeSpinner;
    this.commentEditText = commentEditText;
    // Assigns the same EditText a second time so both field names stay usable; they can never
    // refer to different views.
    this.commentInput = commentEditText;
    this.approverLogsRecyclerView = approverLogsRecyclerView;
    this.approverSection = approverSection;
    this.emptyStateSection = emptyStateSection;
    this.buttonsLayout = buttonsLayout;
    this.approveButton = approveButton;
    this.rejectButton = rejectButton;
    this.cancelButton = cancelButton;
    this.revokeButton = revokeButton;
    this.recipientsButton = recipientsButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach false makes inflate return the layout root; the root is attached below only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.attendance_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceClockInBinding bind(@NonNull View rootView) {
    // id is kept outside the labelled block so the failed lookup's id survives the break and can
    // be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check.
      LinearLayout clockInContainer = (LinearLayout) rootView;

      // Each lookup searches every view under rootView, not just direct children, so nesting
      // inside scrollView or contentLayout does not change how a view is found.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.employeeNameView;
      TextView employeeNameView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameView == null) {
        break missingId;
      }

      id = R.id.requestMessageView;
      TextView requestMessageView = ViewBindings.findChildViewById(rootView, id);
      if (requestMessageView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.remarkView;
      TextView remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.shiftDateView;
      TextView shiftDateView = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateView == null) {
        break missingId;
      }

      id = R.id.inDateView;
      TextView inDateView = ViewBindings.findChildViewById(rootView, id);
      if (inDateView == null) {
        break missingId;
      }

      id = R.id.datePickerButton;
      ImageView datePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (datePickerButton == null) {
        break missingId;
      }

      id = R.id.editTextClockIn;
      EditText editTextClockIn = ViewBindings.findChildViewById(rootView, id);
      if (editTextClockIn == null) {
        break missingId;
      }

      id = R.id.shiftSpinner;
      CustomSpinner shiftSpinner = ViewBindings.findChildViewById(rootView, id);
      if (shiftSpinner == null) {
        break missingId;
      }

      id = R.id.workTypeSpinner;
      Spinner workTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (workTypeSpinner == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.approverLogsRecyclerView;
      RecyclerView approverLogsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (approverLogsRecyclerView == null) {
        break missingId;
      }

      id = R.id.approverSection;
      // The include is found as a plain View first; only after the null check is it wrapped by
      // IncludeHeaderBinding.bind.
      View approverSectionView = ViewBindings.findChildViewById(rootView, id);
      if (approverSectionView == null) {
        break missingId;
      }
      IncludeHeaderBinding approverSection = IncludeHeaderBinding.bind(approverSectionView);

      id = R.id.emptyStateSection;
      View emptyStateSectionView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSectionView == null) {
        break missingId;
      }
      // Bound only after approverSection, so when both includes are absent the message names
      // approverSection.
      EmptyStateBinding2 emptyStateSection = EmptyStateBinding2.bind(emptyStateSectionView);

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.approveButton;
      MaterialButton approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.revokeButton;
      MaterialButton revokeButton = ViewBindings.findChildViewById(rootView, id);
      if (revokeButton == null) {
        break missingId;
      }

      id = R.id.recipientsButton;
      // Cast to TextView to match its field; a MaterialButton under this id would still be
      // accepted, since MaterialButton extends TextView.
      TextView recipientsButton = ViewBindings.findChildViewById(rootView, id);
      if (recipientsButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView appears twice here, once as the root and once through clockInContainer, and
      // commentEditText fills both comment fields inside the constructor.
      return new AttendanceClockInBinding((LinearLayout) rootView, clockInContainer, scrollView, contentLayout, imageView, employeeNameView, requestMessageView, dateView, timeView, typeView, remarkView, shiftDateView, inDateView, datePickerButton, editTextClockIn, shiftSpinner, workTypeSpinner, commentEditText, approverLogsRecyclerView, approverSection, emptyStateSection, buttonsLayout, approveButton, rejectButton, cancelButton, revokeButton, recipientsButton, submitButton);
    }
    // id is the id of the first lookup that returned null, turned into its "package:id/name" text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
