/*
 * Abstract data binding that exposes title and subtitle TextViews and a circular avatar as final
 * fields, each assigned once in the constructor. It declares no variables, so callers fill the
 * views directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleProfileItemBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final CircleImageView avatar;

  protected CircleProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.avatar = avatar;
  }
}
