/*
 * Abstract data binding that exposes a container, left and right icons and primary and secondary
 * TextViews as final fields. It declares no layout variables, so callers fill the views directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearIconItemBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Only stores the views it receives; each reference is final and fixed for the binding's
   * lifetime.
   */
  protected LinearIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView leftIcon, ImageView rightIcon, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
