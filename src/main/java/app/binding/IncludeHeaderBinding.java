/*
 * Finds the views of include_header, the approvers strip, and holds them as typed fields. bind
 * looks up each required child by id in turn and stops at the first one absent, naming it in the
 * exception. Both inflate methods end in bind. The approver list is exposed under two field names
 * that hold the same RecyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.hrms.ixnodor.R;

/**
 * The approvers strip: the approver list and the "view more" row under it.
 */
public final class IncludeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView approversList;

  /**
   * Same RecyclerView as approversList; the constructor assigns both from one argument.
   */
  @NonNull
  public final RecyclerView approverList;

  @NonNull
  public final View viewMoreDivider;

  @NonNull
  public final LinearLayout viewMoreContainer;

  @NonNull
  public final TextView viewMoreText;

  private IncludeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView approversList,
      @NonNull View viewMoreDivider,
      @NonNull LinearLayout viewMoreContainer,
      @NonNull TextView viewMoreText) {
    this.rootView = rootView;
    this.approversList = approversList;
    this.approverList = approversList;
    this.viewMoreDivider = viewMoreDivider;
    this.viewMoreContainer = viewMoreContainer;
    this.viewMoreText = viewMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater applies parent's layout parameters without attaching;
    // attachment, when asked for, happens below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.include_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this block; the return runs only when all four views are
    // found.
    missingId: {
      id = R.id.approversList;
      RecyclerView approversList = ViewBindings.findChildViewById(rootView, id);
      if (approversList == null) {
        break missingId;
      }

      id = R.id.viewMoreDivider;
      View viewMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreDivider == null) {
        break missingId;
      }

      id = R.id.viewMoreContainer;
      LinearLayout viewMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreContainer == null) {
        break missingId;
      }

      id = R.id.viewMoreText;
      TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      // The top view of include_header must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new IncludeHeaderBinding((LinearLayout) rootView, approversList, viewMoreDivider, viewMoreContainer, viewMoreText);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
