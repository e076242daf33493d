/*
 * Abstract data-binding holder pairing an ImageView with a TextView label. It declares no bindable
 * variables, so it only exposes the two views that subclasses pass to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  protected IconLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icon, @NonNull TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
