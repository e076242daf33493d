/*
 * Wraps the views of R.layout.fab_list in final fields so callers reach the floating button, list,
 * header, content, footer, text and included bottom bar without repeated lookups. Either inflate
 * overload creates the layout and hands its root to bind. bind finds each required child by id and
 * builds the instance only when every one is present, otherwise it throws naming the first missing
 * id. getRoot and container return the same RelativeLayout, since bind casts rootView for both.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.hrms.ixnodor.R;

public final class FabListBinding2 {
  private final RelativeLayout root;

  public final FloatingActionButton fab;

  /**
   * Bound from the view with id bottom_bar by BottomBarBinding.bind, so the child views of that
   * include are reached through this nested binding rather than through fields here.
   */
  public final BottomBarBinding includedBinding;

  public final RelativeLayout container;

  public final RecyclerView recyclerView;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final TextView textView;

  private FabListBinding2(RelativeLayout rootView, FloatingActionButton fab,
      BottomBarBinding includedBinding, RelativeLayout container, RecyclerView recyclerView,
      LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout,
      TextView textView) {
    this.root = rootView;
    this.fab = fab;
    this.includedBinding = includedBinding;
    this.container = container;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.textView = textView;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static FabListBinding2 bind(View rootView) {
    // id always holds the id being looked up, so a break out of the labeled block still names the
    // view that was not found; e.g. if fab and bottom_bar exist but item_list does not, the
    // exception reports item_list's resource name.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // A required view missing inside the included layout is reported by BottomBarBinding.bind,
      // before the lookups below run.
      BottomBarBinding binding_includedBinding = BottomBarBinding.bind(includedBinding);

      // The root itself is the container, so no lookup is done here; a layout root that is not a
      // RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.item_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FabListBinding2((RelativeLayout) rootView, fab, binding_includedBinding, container,
          recyclerView, headerLayout, contentLayout, footerLayout, textView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static FabListBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FabListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root itself rather than the parent;
    // attaching is done by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
