/*
 * Binds the lottie_list layout, which pairs a RecyclerView with a Lottie animation, an icon, title
 * and message texts and an action button. inflate creates the tree, and bind resolves six child
 * views by id in declaration order, throwing with the name of the first missing id. The root
 * RelativeLayout serves as both the root and emptyContainer.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import io.hrms.ixnodor.R;

public final class LottieListBinding {
  private final RelativeLayout rootView;

  public final MaterialButton actionButton;

  public final ImageView iconImage;

  public final RecyclerView recyclerList;

  public final RelativeLayout emptyContainer;

  public final LottieAnimationView animationView;

  public final TextView titleText;

  public final TextView messageText;

  private LottieListBinding(RelativeLayout rootView, MaterialButton actionButton,
      ImageView iconImage, RecyclerView recyclerList, RelativeLayout emptyContainer,
      LottieAnimationView animationView, TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.recyclerList = recyclerList;
    this.emptyContainer = emptyContainer;
    this.animationView = animationView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LottieListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LottieListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Keeps attach false during inflation so the layout root itself, not parent, comes back for
    // bind. parent still shapes its layout params, and addView attaches it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lottie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LottieListBinding bind(View rootView) {
    // On failure, id holds the view that was not found.
    int id;
    // The labeled block lets each failed lookup break out to the single error path below, with id
    // still naming the missing view. Reaching the return means all six views were present.
    missingId: {
      id = R.id.lottie_action_button;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lottie_recycler_list;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // emptyContainer is the root cast, not a child lookup, so it cannot trigger the missing-view
      // error.
      RelativeLayout emptyContainer = (RelativeLayout) rootView;

      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LottieListBinding((RelativeLayout) rootView, actionButton, iconImage, recyclerList,
          emptyContainer, animationView, titleText, messageText);
    }
    // For example, if title_text is absent, actionButton, iconImage, recyclerList and
    // animationView were already found, and the message reports title_text's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
