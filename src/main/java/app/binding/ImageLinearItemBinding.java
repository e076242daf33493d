/*
 * Abstract data binding that exposes an icon, a content LinearLayout and header, body and footer
 * TextViews as final fields. It declares no layout variables, so callers set content on the views
 * themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout contentLayout;

  public final TextView headerText;

  public final TextView bodyText;

  public final TextView footerText;

  /**
   * Only stores the views it receives; finding them in the layout is the job of the subclass that
   * calls this constructor.
   */
  protected ImageLinearItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout contentLayout, TextView headerText, TextView bodyText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
}
