/*
 * Data-binding base for a row with an icon on each side, a title and a subtitle; the subclass
 * supplies the four views once through the constructor and they stay fixed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText) {
    // The superclass gets the component, root and field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
