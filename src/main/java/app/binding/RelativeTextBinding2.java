/*
 * Binds a LinearLayout root with two RelativeLayouts and a title TextView into final fields.
 * inflate builds the selection layout and passes it to bind, which looks each view up by id and
 * throws, naming the first missing one.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import io.hrms.ixnodor.R;

public final class RelativeTextBinding2 {
  private final LinearLayout rootView;

  /**
   * The view with id relativeLayoutNewWay.
   */
  public final RelativeLayout headerLayout;

  /**
   * The view with id relativeLayoutOldWay.
   */
  public final RelativeLayout footerLayout;

  public final TextView titleText;

  private RelativeTextBinding2(LinearLayout rootView,
      RelativeLayout headerLayout, RelativeLayout footerLayout,
      TextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RelativeTextBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RelativeTextBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, so the return value is the layout root; the view is
    // added to the parent below only when asked.
    View root = inflater.inflate(R.layout.activity_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeTextBinding2 bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of the lookups below decides which id is reported when more than one view is
    // missing.
    missingId: {
      id = R.id.relativeLayoutNewWay;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutOldWay;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a non-LinearLayout root passes
      // the checks and then throws ClassCastException.
      return new RelativeTextBinding2((LinearLayout) rootView, headerLayout, footerLayout,
          titleText);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
