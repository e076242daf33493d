/*
 * Holds typed references to the views of the share_checklist_details layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The root
 * LinearLayout is both getRoot() and containerShareActivity, so those two refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import io.hrms.ixnodor.R;

/**
 * Typed references to the views of share_checklist_details.
 */
public final class ShareChecklistDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerShareActivity;

  @NonNull
  public final ImageView ownerImage;

  @NonNull
  public final TextView ownerNameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView emojiText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView dalnevanRecyclerView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Private, so instances come only from bind, which has already checked that a view was found for
   * every argument.
   */
  private ShareChecklistDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerShareActivity,
      @NonNull ImageView ownerImage,
      @NonNull TextView ownerNameText,
      @NonNull TextView titleText,
      @NonNull TextView messageText,
      @NonNull TextView emojiText,
      @NonNull TextView statusText,
      @NonNull RecyclerView dalnevanRecyclerView,
      @NonNull MaterialButton confirmButton,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.containerShareActivity = containerShareActivity;
    this.ownerImage = ownerImage;
    this.ownerNameText = ownerNameText;
    this.titleText = titleText;
    this.messageText = messageText;
    this.emojiText = emojiText;
    this.statusText = statusText;
    this.dalnevanRecyclerView = dalnevanRecyclerView;
    this.confirmButton = confirmButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. The attaching is then done by addView below, so bind always receives the
    // layout's own root. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.share_checklist_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareChecklistDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup returns null and the block is left, it
    // still names the view that was missing.
    int id;
    missingId: {
      // The root view is itself the container, so it is cast rather than searched for. A root of
      // another type makes this cast throw ClassCastException.
      LinearLayout containerShareActivity = (LinearLayout) rootView;

      id = R.id.ownerImage;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      ImageView ownerImage = ViewBindings.findChildViewById(rootView, id);
      if (ownerImage == null) {
        break missingId;
      }

      id = R.id.ownerNameText;
      TextView ownerNameText = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.emojiText;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dalnevanRecyclerView;
      RecyclerView dalnevanRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dalnevanRecyclerView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root is passed twice, as rootView and
      // as containerShareActivity.
      return new ShareChecklistDetailsBinding((LinearLayout) rootView, containerShareActivity, ownerImage, ownerNameText, titleText, messageText, emojiText, statusText, dalnevanRecyclerView, confirmButton, submitButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends
    // with, for example, id/statusText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
