/*
 * Typed view holder for the card layout. inflate builds the view tree and hands the root to bind,
 * which looks up four child views by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The root stays private behind getRoot(), so attaching it or setting
 * it as content is left to the caller.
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
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import io.hrms.ixnodor.R;

public final class CardLayoutBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private CardLayoutBinding2(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout container, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater ignores the XML root's layout params and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent, and bind must receive the inflated root to cast it.
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent only the first is reported; a
      // layout lacking both container and cardTitleText names container.
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind expects a RelativeLayout root; any other root
      // type throws ClassCastException after all lookups succeed.
      return new CardLayoutBinding2((RelativeLayout) rootView, cardView, container, contentLayout,
          titleText);
    }
    // Reached only through a break; getResourceName gives the full package:type/name form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
