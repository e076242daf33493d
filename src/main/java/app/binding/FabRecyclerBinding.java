/*
 * View-binding holder for activity_expense_field_value_list, whose root is a RelativeLayout.
 * inflate builds the tree, and bind resolves six required children by ID. One of them is an
 * included layout wrapped in its own ListSectionBinding. A missing child ends bind with a
 * NullPointerException naming its resource; otherwise every field holds a non-null typed
 * reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import io.hrms.ixnodor.R;

public final class FabRecyclerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Binding of the nested layout with ID layoutApprovers, not a plain view; its own child views
   * are reached through this object.
   */
  @NonNull
  public final ListSectionBinding emptyState;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView textEmpty;

  private FabRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull MaterialCardView card, @NonNull RecyclerView recyclerList,
      @NonNull ListSectionBinding emptyState, @NonNull LinearLayout layoutFooter,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.fab = fab;
    this.card = card;
    this.recyclerList = recyclerList;
    this.emptyState = emptyState;
    this.layoutFooter = layoutFooter;
    this.textEmpty = textEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root for bind; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_expense_field_value_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order; a break leaves id at the ID that failed, and the code after
    // the block reports it.
    missingId: {
      id = R.id.addNewRequest;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.cardViewSubmit;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.expenseFieldlistRecyclerView;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.layoutApprovers;
      // Looked up as a plain View first, so a missing include is reported here with its ID. Only
      // then is it passed to ListSectionBinding.bind, whose exceptions propagate out of this
      // method.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      ListSectionBinding binding_emptyState = ListSectionBinding.bind(emptyState);

      id = R.id.linearLayoutNoData;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a wrong root type
      // throws ClassCastException here rather than earlier.
      return new FabRecyclerBinding((RelativeLayout) rootView, fab, card, recyclerList,
          binding_emptyState, layoutFooter, textEmpty);
    }
    // Reached only after a break; the message names the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
