/*
 * Wraps an inflated activity_chat view tree in a holder of typed view references. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each required child by id
 * and builds the holder only once every lookup succeeds. The root itself doubles as chatContainer,
 * so the layout root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.hrms.ixnodor.R;

/**
 * Typed references to the views of activity_chat.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The same LinearLayout object as chatContainer; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatContainer;

  @NonNull
  public final LinearLayout responseContainer;

  @NonNull
  public final TextView responseText;

  @NonNull
  public final TextView logsText;

  @NonNull
  public final ImageView sendButton;

  private ActivityChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatContainer,
      @NonNull LinearLayout responseContainer,
      @NonNull TextView responseText,
      @NonNull TextView logsText,
      @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.responseContainer = responseContainer;
    this.responseText = responseText;
    this.logsText = logsText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false and attaches by hand below, so the parent is used only during inflation;
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id holding the
    // first view that was not found.
    missingId: {
      LinearLayout chatContainer = (LinearLayout) rootView;

      id = R.id.responseContainer;
      LinearLayout responseContainer = ViewBindings.findChildViewById(rootView, id);
      if (responseContainer == null) {
        break missingId;
      }

      id = R.id.responseText;
      TextView responseText = ViewBindings.findChildViewById(rootView, id);
      if (responseText == null) {
        break missingId;
      }

      id = R.id.logsText;
      TextView logsText = ViewBindings.findChildViewById(rootView, id);
      if (logsText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, chatContainer, responseContainer, responseText, logsText, sendButton);
    }
    // Turns the failing id into its resource name for the message, e.g. the name for responseText
    // if that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
