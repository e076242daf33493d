/*
 * Typed view holder for the loading layout, whose root is a RelativeLayout. inflate builds the
 * tree and passes the root to bind, which resolves six child views by id, including a progress
 * bar, an overlay and a message text, and throws a NullPointerException naming the first missing
 * id. Showing or hiding the overlay and setting the message are left to the holder of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import io.hrms.ixnodor.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView messageText;

  private LoadingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull ImageView logoImage, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.overlayLayout = overlayLayout;
    this.messageText = messageText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the loading root itself; with true it would
    // return the parent, and the RelativeLayout cast in bind would depend on the parent's type.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked in order, so a layout missing both iconImage and messageText reports iconImage;
      // findChildViewById searches only descendants, never the root itself.
      id = R.id.iconImage;
      // iconImage is cast to AppCompatImageView, so the XML view must be that class or a subclass;
      // a plain ImageView would fail the cast.
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The id is loadingContentLayout while the field is contentLayout, so renaming one does not
      // rename the other.
      id = R.id.loadingContentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LoadingBinding((RelativeLayout) rootView, iconImage, logoImage, contentLayout,
          progressBar, overlayLayout, messageText);
    }
    // Reached only through a break, with id holding the failed lookup; the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
