/*
 * Binds the gift request screen. inflate builds activity_gift_request_leave and passes the root to
 * bind, which looks up fifteen child views by ID in a fixed order and builds the binding only once
 * all are found. The root is not one of the looked-up views; it is cast to LinearLayout only at
 * the end. If a lookup finds nothing, bind stops there, skips the rest, and throws a
 * NullPointerException carrying that view's resource name. The public final fields then give
 * callers direct, non-null access to each view.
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
 * Typed references to the views of activity_gift_request_leave.
 */
public final class ActivityGiftRequestLeaveBinding implements ViewBinding {
  /**
   * Root view handed to bind; getRoot returns it, and it is distinct from llReportContainer, which
   * is a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReportContainer;

  @NonNull
  public final ImageView ourcrew;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView designationBody;

  @NonNull
  public final TextView departmentBody;

  @NonNull
  public final TextView dateBody;

  /**
   * Bound to R.id.approverList; the field is typed RecyclerView, so the view under that ID must be
   * one or the assignment fails at run time.
   */
  @NonNull
  public final RecyclerView approverList;

  @NonNull
  public final EditText editTextUserInputAction;

  /**
   * Holds the four buttons below; it and each button are separate required lookups.
   */
  @NonNull
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final MaterialButton approveBtn;

  @NonNull
  public final MaterialButton rejectBtn;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton revokeBtn;

  /**
   * Typed TextView rather than MaterialButton, so a layout change to another view type must keep
   * it a TextView or binding fails.
   */
  @NonNull
  public final TextView recipientsBtn;

  /**
   * Private; bind is the only caller and calls it only after every lookup succeeded, so no field
   * can be null.
   */
  private ActivityGiftRequestLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReportContainer,
      @NonNull ImageView ourcrew,
      @NonNull TextView createdBy,
      @NonNull TextView giftText,
      @NonNull TextView designationBody,
      @NonNull TextView departmentBody,
      @NonNull TextView dateBody,
      @NonNull RecyclerView approverList,
      @NonNull EditText editTextUserInputAction,
      @NonNull LinearLayout actionButtonContainer,
      @NonNull MaterialButton approveBtn,
      @NonNull MaterialButton rejectBtn,
      @NonNull MaterialButton cancelBtn,
      @NonNull MaterialButton revokeBtn,
      @NonNull TextView recipientsBtn) {
    this.rootView = rootView;
    this.llReportContainer = llReportContainer;
    this.ourcrew = ourcrew;
    this.createdBy = createdBy;
    this.giftText = giftText;
    this.designationBody = designationBody;
    this.departmentBody = departmentBody;
    this.dateBody = dateBody;
    this.approverList = approverList;
    this.editTextUserInputAction = editTextUserInputAction;
    this.actionButtonContainer = actionButtonContainer;
    this.approveBtn = approveBtn;
    this.rejectBtn = rejectBtn;
    this.cancelBtn = cancelBtn;
    this.revokeBtn = revokeBtn;
    this.recipientsBtn = recipientsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftRequestLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftRequestLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; with attachToParent true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_gift_request_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere; its root must be a LinearLayout containing all fifteen
   * IDs.
   */
  @NonNull
  public static ActivityGiftRequestLeaveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the first missing view; if
    // createdBy and dateBody are both absent, createdBy is reported because it is checked first.
    missingId: {
      // The first field is a child found by ID, not the root itself, so it must exist under
      // rootView.
      id = R.id.llReportContainer;
      LinearLayout llReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReportContainer == null) {
        break missingId;
      }

      id = R.id.ourcrew;
      ImageView ourcrew = ViewBindings.findChildViewById(rootView, id);
      if (ourcrew == null) {
        break missingId;
      }

      id = R.id.createdBy;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.giftText;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.designationBody;
      TextView designationBody = ViewBindings.findChildViewById(rootView, id);
      if (designationBody == null) {
        break missingId;
      }

      id = R.id.departmentBody;
      TextView departmentBody = ViewBindings.findChildViewById(rootView, id);
      if (departmentBody == null) {
        break missingId;
      }

      id = R.id.dateBody;
      TextView dateBody = ViewBindings.findChildViewById(rootView, id);
      if (dateBody == null) {
        break missingId;
      }

      id = R.id.approverList;
      RecyclerView approverList = ViewBindings.findChildViewById(rootView, id);
      if (approverList == null) {
        break missingId;
      }

      id = R.id.editTextUserInputAction;
      EditText editTextUserInputAction = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserInputAction == null) {
        break missingId;
      }

      id = R.id.actionButtonContainer;
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.approveBtn;
      MaterialButton approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      MaterialButton rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.revokeBtn;
      MaterialButton revokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (revokeBtn == null) {
        break missingId;
      }

      id = R.id.recipientsBtn;
      TextView recipientsBtn = ViewBindings.findChildViewById(rootView, id);
      if (recipientsBtn == null) {
        break missingId;
      }

      // Casting only at this point means a non-LinearLayout root passes all lookups and then fails
      // with ClassCastException.
      return new ActivityGiftRequestLeaveBinding((LinearLayout) rootView, llReportContainer, ourcrew, createdBy, giftText, designationBody, departmentBody, dateBody, approverList, editTextUserInputAction, actionButtonContainer, approveBtn, rejectBtn, cancelBtn, revokeBtn, recipientsBtn);
    }
    // getResourceName maps the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
