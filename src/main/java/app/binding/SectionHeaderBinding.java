/*
 * Holds the views of a section layout whose root is a LinearLayout: the root itself, an included
 * header bound through HeaderBinding, and a RecyclerView. bind checks each required view in order
 * and throws a NullPointerException naming the first missing id. Both inflate methods create the
 * layout and pass it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class SectionHeaderBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final HeaderBinding header;

  public final RecyclerView recyclerView;

  private SectionHeaderBinding(LinearLayout rootView, LinearLayout container, HeaderBinding header,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SectionHeaderBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked. container and the root are the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.headerBinding;
      HeaderBinding header;
      // The include is found as a plain View and then handed to HeaderBinding.bind to get its
      // typed binding.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding != null) {
        header = HeaderBinding.bind(headerBinding);
      }
      else {
        break missingId;
      }

      id = R.id.rv_section;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SectionHeaderBinding((LinearLayout) rootView, container, header, recyclerView);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SectionHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
