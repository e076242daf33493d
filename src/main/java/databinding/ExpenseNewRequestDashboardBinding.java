/*
 * Binds expense_new_request_dashboard: the root LinearLayout serves as the container and two
 * MaterialCardView children are looked up by id, with bind throwing for whichever is missing
 * first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of expense_new_request_dashboard.
 */
public final class ExpenseNewRequestDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout newReqContainer;

  @NonNull
  public final MaterialCardView claimRequestCard;

  @NonNull
  public final MaterialCardView advanceRequestCard;

  private ExpenseNewRequestDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newReqContainer,
      @NonNull MaterialCardView claimRequestCard,
      @NonNull MaterialCardView advanceRequestCard) {
    this.rootView = rootView;
    this.newReqContainer = newReqContainer;
    this.claimRequestCard = claimRequestCard;
    this.advanceRequestCard = advanceRequestCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseNewRequestDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseNewRequestDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the layout root, not the parent, is returned; attaching by hand
    // with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.expense_new_request_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseNewRequestDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the layout's top view is not a
      // LinearLayout.
      LinearLayout newReqContainer = (LinearLayout) rootView;

      id = R.id.claimRequestCard;
      MaterialCardView claimRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (claimRequestCard == null) {
        break missingId;
      }

      id = R.id.advanceRequestCard;
      MaterialCardView advanceRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (advanceRequestCard == null) {
        break missingId;
      }

      return new ExpenseNewRequestDashboardBinding((LinearLayout) rootView, newReqContainer, claimRequestCard, advanceRequestCard);
    }
    // Example: if claimRequestCard is absent, id is R.id.claimRequestCard and advanceRequestCard
    // is never searched; getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
