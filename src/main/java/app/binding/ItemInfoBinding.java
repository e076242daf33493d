/*
 * Abstract data-binding holder for an info row made of a title, an icon, a value and an extra text
 * view. It has no bindable variables. The four views are set once at construction and exposed as
 * final fields after the superclass constructor receives the binding component, root and field
 * count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView extraText;

  protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull TextView valueText,
      @NonNull TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.extraText = extraText;
  }
}
