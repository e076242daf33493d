/*
 * Binds an already inflated view whose root is a LinearLayout holding a message TextView, exposing
 * the root both through getRoot() and as container. It offers only bind, so the caller must
 * inflate the layout first.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.hrms.ixnodor.R;

public final class TextOnlyBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final TextView labelText;

  private TextOnlyBinding(LinearLayout rootView, LinearLayout container,
      TextView labelText) {
    this.rootView = rootView;
    this.container = container;
    this.labelText = labelText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextOnlyBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a non-LinearLayout root throws ClassCastException before the
      // message view is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textViewMessage;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new TextOnlyBinding((LinearLayout) rootView, container, labelText);
    }
    // Reached only when textViewMessage is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
