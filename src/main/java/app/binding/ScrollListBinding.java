/*
 * Holds typed references to the views of R.layout.activity_regularize_list: a button, a
 * RecyclerView inside a NestedScrollView, an empty-state image and text, and two LinearLayouts.
 * Either inflate method creates the layout and passes its root to bind. bind looks up each id in a
 * fixed order, and the first missing id ends the lookups with a NullPointerException naming it.
 * The root RelativeLayout is stored as both rootView and contentPanel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

public final class ScrollListBinding {
  public final MaterialButton actionButton;

  public final LinearLayout bottomBar;

  public final RelativeLayout contentPanel;

  public final ImageView coverImage;

  public final TextView emptyText;

  public final LinearLayout infoPanel;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  /**
   * Same object as contentPanel.
   */
  private final RelativeLayout rootView;

  /**
   * The parameter order differs from the field declaration order, so arguments must follow this
   * list, not the field order.
   */
  private ScrollListBinding(RelativeLayout rootView, MaterialButton actionButton,
      RelativeLayout contentPanel, ImageView coverImage, LinearLayout infoPanel,
      NestedScrollView scrollView, RecyclerView recyclerView, TextView emptyText,
      LinearLayout bottomBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentPanel = contentPanel;
    this.coverImage = coverImage;
    this.infoPanel = infoPanel;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_regularize_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, for the error message
    int id;
    missingId: {
      // Checked before the root cast, so a missing buttonSave is reported even when the root is
      // not a RelativeLayout.
      id = R.id.buttonSave;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.imageViewEmptyRecyclerview;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // infoPanel is bound to linearLayoutAddNewLog.
      id = R.id.linearLayoutAddNewLog;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.regularizeRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewEmptyRecyclerView;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // bottomBar is bound to viewEmptyRecyclerview, which must be a LinearLayout for this
      // assignment to succeed.
      id = R.id.viewEmptyRecyclerview;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // root is passed both as rootView and as contentPanel.
      return new ScrollListBinding(root, actionButton, root, coverImage, infoPanel, scrollView,
          recyclerView, emptyText, bottomBar);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
