/*
 * Binds a LinearLayout root holding a button and a RecyclerView into final fields. inflate builds
 * the layout and passes it to bind, which finds both children by id and throws, naming the first
 * missing one. The container field is the root itself.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import io.hrms.ixnodor.R;

public final class RecyclerButtonBinding2 {
  private final LinearLayout rootView;

  public final Button button;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  private RecyclerButtonBinding2(LinearLayout rootView, Button button,
      LinearLayout container, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerButtonBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerButtonBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_recycler_button2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerButtonBinding2 bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // buttonConfirm is looked up before recyclerViewData, so if both are missing only
    // buttonConfirm is named.
    missingId: {
      id = R.id.buttonConfirm;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // No lookup; the cast fails with ClassCastException if rootView is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerViewData;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerButtonBinding2((LinearLayout) rootView, button, container, recyclerView);
    }
    // getResourceName turns the stored id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
