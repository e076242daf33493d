/*
 * Binds a layout holding a button, an icon and a title to typed view fields. Callers can inflate
 * the layout here, which always finishes by running bind on the new root. They can also pass an
 * already inflated root to bind directly. bind looks the three views up in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * every field set.
 */
package app.binding;

import io.hrms.ixnodor.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public final class ButtonImageTextBinding {

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Root of the view tree, reachable only through getRoot. bind casts the given root to
   * RelativeLayout after all three lookups succeed, so the layout's top element must be one.
   */
  private final RelativeLayout rootLayout;

  private ButtonImageTextBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull MaterialButton actionButton,
      @NonNull ImageView iconImage,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ButtonImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching happens on the next lines, and with attachToParent true
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.action_btn_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonImageTextBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ButtonImageTextBinding((RelativeLayout) rootView, actionButton, iconImage,
          titleText);
    }
    // Example: if actionButton and iconImage are found but titleText is not, id equals
    // R.id.titleText. The message is then the fixed prefix followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
