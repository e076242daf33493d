/*
 * Finds a list footer layout's recycler view and two text views by id inside an already inflated
 * view and wraps them together with the root. bind is the only way to get an instance, since the
 * constructor is private. A missing view stops the search and raises an exception naming that
 * view's resource.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import io.hrms.ixnodor.R;

public final class ListFooterBinding2 {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final RelativeLayout templateLayout;

  public final TextView templateText;

  public final TextView text2;

  private ListFooterBinding2(RelativeLayout rootView,
      RecyclerView recyclerView, RelativeLayout templateLayout,
      TextView templateText, TextView text2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.templateLayout = templateLayout;
    this.templateText = templateText;
    this.text2 = text2;
  }

  public static ListFooterBinding2 bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // view that was not found. The order is recyclerViewDocuments, then textViewMediaDescription,
    // then textViewMediaHeader.
    missingId: {
      id = R.id.recyclerViewDocuments;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as templateLayout; this cast throws ClassCastException if the view
      // passed in is not a RelativeLayout.
      RelativeLayout templateLayout = (RelativeLayout) rootView;

      id = R.id.textViewMediaDescription;
      TextView templateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.textViewMediaHeader;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ListFooterBinding2((RelativeLayout) rootView, recyclerView, templateLayout,
          templateText, text2);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
