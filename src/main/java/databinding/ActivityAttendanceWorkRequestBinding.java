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
 * Typed references to the views of activity_attendance_work_request.
 */
public final class ActivityAttendanceWorkRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView requestSummary;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView requestType;

  @NonNull
  public final TextView reason;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  @NonNull
  public final MaterialButton approveButton;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton revokeButton;

  @NonNull
  public final TextView recipientButton;

  private ActivityAttendanceWorkRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView image,
      @NonNull TextView name,
      @NonNull TextView requestSummary,
      @NonNull TextView dateRange,
      @NonNull TextView requestType,
      @NonNull TextView reason,
      @NonNull RecyclerView recyclerView,
      @NonNull EditText commentInput,
      @NonNull LinearLayout actionButtonsLayout,
      @NonNull MaterialButton approveButton,
      @NonNull MaterialButton rejectButton,
      @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton revokeButton,
      @NonNull TextView recipientButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.name = name;
    this.requestSummary = requestSummary;
    this.dateRange = dateRange;
    this.requestType = requestType;
    this.reason = reason;
    this.recyclerView = recyclerView;
    this.commentInput = commentInput;
    this.actionButtonsLayout = actionButtonsLayout;
    this.approveButton = approveButton;
    this.rejectButton = rejectButton;
    this.cancelButton = cancelButton;
    this.revokeButton = revokeButton;
    this.recipientButton = recipientButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceWorkRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceWorkRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance_work_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceWorkRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.requestSummary;
      TextView requestSummary = ViewBindings.findChildViewById(rootView, id);
      if (requestSummary == null) {
        break missingId;
      }

      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.requestType;
      TextView requestType = ViewBindings.findChildViewById(rootView, id);
      if (requestType == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.actionButtonsLayout;
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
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

      id = R.id.recipientButton;
      TextView recipientButton = ViewBindings.findChildViewById(rootView, id);
      if (recipientButton == null) {
        break missingId;
      }

      return new ActivityAttendanceWorkRequestBinding((LinearLayout) rootView, contentLayout, image, name, requestSummary, dateRange, requestType, reason, recyclerView, commentInput, actionButtonsLayout, approveButton, rejectButton, cancelButton, revokeButton, recipientButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
