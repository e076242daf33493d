/*
 * Binds the include_list_section layout, whose root must be a LinearLayout, to a RecyclerView, a
 * TextView and a plain View. FormBinding3.bind calls this bind on its included approvers section,
 * and inflate also ends in bind. bind looks up the three IDs in order and throws for the first
 * missing one, so a gap inside the include is reported under its own ID.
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
import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class ListSectionBinding {
  private final LinearLayout rootView;

  public final RecyclerView recycler;

  public final TextView emptyText;

  public final View placeholder;

  private ListSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView emptyText, @NonNull View placeholder) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.emptyText = emptyText;
    this.placeholder = placeholder;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The root is attached by hand so it stays the view
    // that bind receives. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, so on a break it still names the absent view. For example,
    // it holds textViewMore when only the RecyclerView was found.
    missingId: {
      id = R.id.recyclerViewApprovers;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textViewMore;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.viewUnderlineMore;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new ListSectionBinding((LinearLayout) rootView, recycler, emptyText, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
