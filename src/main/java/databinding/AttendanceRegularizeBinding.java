/*
 * Binds the attendance regularization layout, whose root LinearLayout holds employee details, the
 * requested in and out date, time and work type, a group of previous values with the same five
 * parts, an approver workflow list, a comment box and an action button row. inflate builds the
 * tree and passes it to bind, and bind looks up twenty-five child views in order, stopping at the
 * first one missing. Unlike the clock-in binding, no field aliases the root or another field, and
 * there are no nested bindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of attendance_regularize.
 */
public final class AttendanceRegularizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id rather than taken from the root, so it is a descendant of rootView and a
   * different view from getRoot().
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView imgEmployee;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtRequestDescription;

  @NonNull
  public final TextView txtRequestDate;

  @NonNull
  public final TextView txtReason;

  /**
   * First of five requested-value views: in date, in time, out date, out time and work type, each
   * looked up in that order.
   */
  @NonNull
  public final TextView txtRequestedInDate;

  @NonNull
  public final TextView txtRequestedInTime;

  @NonNull
  public final TextView txtRequestedOutDate;

  @NonNull
  public final TextView txtRequestedOutTime;

  @NonNull
  public final TextView txtRequestedWorkType;

  /**
   * The container for the five previous-value views; those views are still looked up from the
   * root, not from inside this layout.
   */
  @NonNull
  public final LinearLayout layoutPreviousData;

  /**
   * First of the five previous-value views, matching the requested group one for one: in date, in
   * time, out date, out time and work type.
   */
  @NonNull
  public final TextView txtPreviousInDate;

  @NonNull
  public final TextView txtPreviousInTime;

  @NonNull
  public final TextView txtPreviousOutDate;

  @NonNull
  public final TextView txtPreviousOutTime;

  @NonNull
  public final TextView txtPreviousWorkType;

  @NonNull
  public final RecyclerView rvApproverWorkflow;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRevoke;

  /**
   * A TextView rather than a MaterialButton, so the layout may use any TextView subclass under
   * this id.
   */
  @NonNull
  public final TextView viewRecipients;

  /**
   * Private, so bind is the only caller; it passes twenty-five views found by id plus the root, in
   * the same order as the fields.
   */
  private AttendanceRegularizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent,
      @NonNull ImageView imgEmployee,
      @NonNull TextView txtEmployeeName,
      @NonNull TextView txtRequestDescription,
      @NonNull TextView txtRequestDate,
      @NonNull TextView txtReason,
      @NonNull TextView txtRequestedInDate,
      @NonNull TextView txtRequestedInTime,
      @NonNull TextView txtRequestedOutDate,
      @NonNull TextView txtRequestedOutTime,
      @NonNull TextView txtRequestedWorkType,
      @NonNull LinearLayout layoutPreviousData,
      @NonNull TextView txtPreviousInDate,
      @NonNull TextView txtPreviousInTime,
      @NonNull TextView txtPreviousOutDate,
      @NonNull TextView txtPreviousOutTime,
      @NonNull TextView txtPreviousWorkType,
      @NonNull RecyclerView rvApproverWorkflow,
      @NonNull EditText edtComment,
      @NonNull LinearLayout layoutActionButtons,
      @NonNull MaterialButton btnApprove,
      @NonNull MaterialButton btnReject,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnRevoke,
      @NonNull TextView viewRecipients) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.imgEmployee = imgEmployee;
    this.txtEmployeeName = txtEmployeeName;
    this.txtRequestDescription = txtRequestDescription;
    this.txtRequestDate = txtRequestDate;
    this.txtReason = txtReason;
    this.txtRequestedInDate = txtRequestedInDate;
    this.txtRequestedInTime = txtRequestedInTime;
    this.txtRequestedOutDate = txtRequestedOutDate;
    this.txtRequestedOutTime = txtRequestedOutTime;
    this.txtRequestedWorkType = txtRequestedWorkType;
    this.layoutPreviousData = layoutPreviousData;
    this.txtPreviousInDate = txtPreviousInDate;
    this.txtPreviousInTime = txtPreviousInTime;
    this.txtPreviousOutDate = txtPreviousOutDate;
    this.txtPreviousOutTime = txtPreviousOutTime;
    this.txtPreviousWorkType = txtPreviousWorkType;
    this.rvApproverWorkflow = rvApproverWorkflow;
    this.edtComment = edtComment;
    this.layoutActionButtons = layoutActionButtons;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.btnCancel = btnCancel;
    this.btnRevoke = btnRevoke;
    this.viewRecipients = viewRecipients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceRegularizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceRegularizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach false returns the layout root; with attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.attendance_regularize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceRegularizeBinding bind(@NonNull View rootView) {
    // id outlives the labelled block so the exception below can name the lookup that failed.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; with layoutContent and imgEmployee
      // present but txtEmployeeName absent, the third break fires and the message names
      // txtEmployeeName.
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.imgEmployee;
      ImageView imgEmployee = ViewBindings.findChildViewById(rootView, id);
      if (imgEmployee == null) {
        break missingId;
      }

      id = R.id.txtEmployeeName;
      TextView txtEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txtRequestDescription;
      TextView txtRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDescription == null) {
        break missingId;
      }

      id = R.id.txtRequestDate;
      TextView txtRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDate == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtRequestedInDate;
      TextView txtRequestedInDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedInDate == null) {
        break missingId;
      }

      id = R.id.txtRequestedInTime;
      TextView txtRequestedInTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedInTime == null) {
        break missingId;
      }

      id = R.id.txtRequestedOutDate;
      TextView txtRequestedOutDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedOutDate == null) {
        break missingId;
      }

      id = R.id.txtRequestedOutTime;
      TextView txtRequestedOutTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedOutTime == null) {
        break missingId;
      }

      id = R.id.txtRequestedWorkType;
      TextView txtRequestedWorkType = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedWorkType == null) {
        break missingId;
      }

      // Searching from rootView means the previous-value views are found whether or not they sit
      // inside this container, but two views sharing an id anywhere in the tree would make the
      // lookup pick the first one found.
      id = R.id.layoutPreviousData;
      LinearLayout layoutPreviousData = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviousData == null) {
        break missingId;
      }

      id = R.id.txtPreviousInDate;
      TextView txtPreviousInDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousInDate == null) {
        break missingId;
      }

      id = R.id.txtPreviousInTime;
      TextView txtPreviousInTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousInTime == null) {
        break missingId;
      }

      id = R.id.txtPreviousOutDate;
      TextView txtPreviousOutDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousOutDate == null) {
        break missingId;
      }

      id = R.id.txtPreviousOutTime;
      TextView txtPreviousOutTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousOutTime == null) {
        break missingId;
      }

      id = R.id.txtPreviousWorkType;
      TextView txtPreviousWorkType = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousWorkType == null) {
        break missingId;
      }

      // Cast to RecyclerView, so a view of another class under this id throws ClassCastException
      // at this line instead of the missing-view error.
      id = R.id.rvApproverWorkflow;
      RecyclerView rvApproverWorkflow = ViewBindings.findChildViewById(rootView, id);
      if (rvApproverWorkflow == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.layoutActionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      // The four action buttons are looked up one by one after their container; a missing
      // container is reported before any missing button.
      id = R.id.btnApprove;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRevoke;
      MaterialButton btnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.viewRecipients;
      TextView viewRecipients = ViewBindings.findChildViewById(rootView, id);
      if (viewRecipients == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty-five lookups have succeeded.
      return new AttendanceRegularizeBinding((LinearLayout) rootView, layoutContent, imgEmployee, txtEmployeeName, txtRequestDescription, txtRequestDate, txtReason, txtRequestedInDate, txtRequestedInTime, txtRequestedOutDate, txtRequestedOutTime, txtRequestedWorkType, layoutPreviousData, txtPreviousInDate, txtPreviousInTime, txtPreviousOutDate, txtPreviousOutTime, txtPreviousWorkType, rvApproverWorkflow, edtComment, layoutActionButtons, btnApprove, btnReject, btnCancel, btnRevoke, viewRecipients);
    }
    // getResourceName turns the stored id into "package:id/name" text, so the message names the
    // absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
