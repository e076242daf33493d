/*
 * Data-binding base for an icon-and-label item inside a linear container; the subclass passes the
 * container, icon and label once and they stay fixed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.label = label;
  }
}
