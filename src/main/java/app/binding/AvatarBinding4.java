/*
 * Abstract data-binding holder for a layout with a circular avatar image and two text lines.
 * Subclasses supply the three views to the constructor, which passes the binding component, root
 * and local field count up to ViewDataBinding unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarBinding4 extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  protected AvatarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CircleImageView avatar, @NonNull TextView nameText,
      @NonNull TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }
}
