/*
 * Binds the card_list layout, whose root must be a CardView, exposing an avatar image, title and
 * subtitle labels and two RecyclerViews. inflate produces the root and delegates to bind, which
 * checks the five children in order and throws, naming the first one that is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.hrms.ixnodor.R;

public final class CardListBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final TextView subtitle;

  private CardListBinding(@NonNull CardView rootView, @NonNull ImageView avatar,
      @NonNull TextView title, @NonNull RecyclerView list, @NonNull RecyclerView gridList,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.list = list;
    this.gridList = gridList;
    this.subtitle = subtitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the card itself; the parent only supplies
    // LayoutParams until the optional addView.
    View root = inflater.inflate(R.layout.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order avatar, title, list, gridList, subtitle, and only the first missing
    // one of these is reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // list and gridList are both RecyclerViews told apart only by id, so swapping the ids in the
      // layout would swap the fields without any error.
      id = R.id.gridList;
      RecyclerView gridList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The CardView cast happens only after all five children are found, so a wrong root type
      // with every child present throws ClassCastException rather than the missing-view exception.
      return new CardListBinding((CardView) rootView, avatar, title, list, gridList, subtitle);
    }
    // id holds whichever of the five was assigned last before the break. For example, it is
    // R.id.gridList when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
