/*
 * Binds the claim approval screen. inflate builds activity_expense_claim_request and passes its
 * root to bind, which looks up fifteen child views by ID in a fixed order and only then builds the
 * binding. Every field except the root comes from a lookup, and the root is cast to LinearLayout
 * only after all lookups pass. If a view is missing, binding stops at the first gap with a
 * NullPointerException naming its ID, and the later lookups never run. Callers reach each view
 * through the public final fields, none of which can be null once bind returns.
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
 * Typed references to the views of activity_expense_claim_request.
 */
public final class ActivityExpenseClaimRequestBinding implements ViewBinding {
  /**
   * Root view handed to bind, cast to LinearLayout at construction and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView employeeNameText;

  @NonNull
  public final TextView requestDescriptionText;

  @NonNull
  public final TextView amountText;

  /**
   * Two separate lists, claimDetailsList and approverWorkflowList, each bound to its own ID;
   * swapping the IDs would bind the wrong RecyclerView without any error, since both have the same
   * type.
   */
  @NonNull
  public final RecyclerView claimDetailsList;

  @NonNull
  public final TextView rejectedRequestsButton;

  @NonNull
  public final RecyclerView approverWorkflowList;

  @NonNull
  public final EditText commentInput;

  /**
   * Container for the four MaterialButtons below; it is looked up on its own, so it and each
   * button must all be present for bind to succeed.
   */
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
  public final TextView recipientsButton;

  private ActivityExpenseClaimRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ImageView profileImage,
      @NonNull TextView employeeNameText,
      @NonNull TextView requestDescriptionText,
      @NonNull TextView amountText,
      @NonNull RecyclerView claimDetailsList,
      @NonNull TextView rejectedRequestsButton,
      @NonNull RecyclerView approverWorkflowList,
      @NonNull EditText commentInput,
      @NonNull LinearLayout actionButtonsLayout,
      @NonNull MaterialButton approveButton,
      @NonNull MaterialButton rejectButton,
      @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton revokeButton,
      @NonNull TextView recipientsButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.profileImage = profileImage;
    this.employeeNameText = employeeNameText;
    this.requestDescriptionText = requestDescriptionText;
    this.amountText = amountText;
    this.claimDetailsList = claimDetailsList;
    this.rejectedRequestsButton = rejectedRequestsButton;
    this.approverWorkflowList = approverWorkflowList;
    this.commentInput = commentInput;
    this.actionButtonsLayout = actionButtonsLayout;
    this.approveButton = approveButton;
    this.rejectButton = rejectButton;
    this.cancelButton = cancelButton;
    this.revokeButton = revokeButton;
    this.recipientsButton = recipientsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseClaimRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseClaimRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; with attachToParent true,
    // parent must be non-null or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_expense_claim_request, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means both branches hand the same detached or attached
      // root to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a LinearLayout that contains
   * every one of the fifteen IDs.
   */
  @NonNull
  public static ActivityExpenseClaimRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so breaking out leaves id at the first missing
    // one; with amountText and commentInput both absent, amountText is reported because it comes
    // earlier.
    missingId: {
      // Unlike layouts whose root is the container, contentLayout is a child found by ID, so it
      // must exist under the root.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.employeeNameText;
      TextView employeeNameText = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameText == null) {
        break missingId;
      }

      id = R.id.requestDescriptionText;
      TextView requestDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.claimDetailsList;
      RecyclerView claimDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (claimDetailsList == null) {
        break missingId;
      }

      id = R.id.rejectedRequestsButton;
      TextView rejectedRequestsButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectedRequestsButton == null) {
        break missingId;
      }

      id = R.id.approverWorkflowList;
      RecyclerView approverWorkflowList = ViewBindings.findChildViewById(rootView, id);
      if (approverWorkflowList == null) {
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

      id = R.id.recipientsButton;
      TextView recipientsButton = ViewBindings.findChildViewById(rootView, id);
      if (recipientsButton == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a root of another type passes every lookup
      // first and then fails with ClassCastException.
      return new ActivityExpenseClaimRequestBinding((LinearLayout) rootView, contentLayout, profileImage, employeeNameText, requestDescriptionText, amountText, claimDetailsList, rejectedRequestsButton, approverWorkflowList, commentInput, actionButtonsLayout, approveButton, rejectButton, cancelButton, revokeButton, recipientsButton);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null;
    // getResourceName gives its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
