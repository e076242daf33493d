/*
 * Abstract data binding that exposes an icon and title and value TextViews as final fields, with
 * no layout variables, so callers write to the views directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView valueText;

  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
